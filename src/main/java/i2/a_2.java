/*
 * Declares a kotlin.Function type whose one method, b, takes no arguments and returns an Object.
 */
package i2;

public interface a_2 extends kotlin.Function {
	Object b();
}
