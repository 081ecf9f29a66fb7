package i2;

/**
 * Marker-style callback type whose only member takes no arguments.
 */
public interface a_2 extends Z1.c_2 {
	Object b();
}
