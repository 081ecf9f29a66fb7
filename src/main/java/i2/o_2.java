package i2;

/**
 * Marker interface with no members; only its kotlin.Function supertype applies.
 */
public interface o_2 extends kotlin.Function {
	
}
