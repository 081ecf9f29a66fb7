/*
 * Declares a kotlin.Function type whose one method, f, maps one Object to another.
 */
package i2;

public interface l_2 extends kotlin.Function {
	Object f(Object value);
}
