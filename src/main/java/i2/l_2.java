package i2;

/**
 * Callback type taking one argument and returning one result.
 */
public interface l_2 extends Z1.c_2 {
	Object f(Object value);
}
