package i2;

/**
 * Marker interface with no members; only its Z1.c_2 supertype applies.
 */
public interface e_2 extends Z1.c_2 {
	
}
