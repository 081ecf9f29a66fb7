package i2;

/**
 * Callback type taking two arguments and returning one result.
 */
public interface p_2 extends Z1.c_2 {
	Object e(Object x, Object y);
}
