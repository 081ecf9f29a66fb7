package i2;

/**
 * Marker interface with no members; only its kotlin.Function supertype applies.
 */
public interface s_2 extends kotlin.Function {
	
}
