/*
 * Declares a kotlin.Function type whose one method, e, takes two Objects and returns an Object.
 */
package i2;

public interface p_2 extends kotlin.Function {
	Object e(Object x, Object y);
}
