/*
 * Two public int constants, held in an abstract class that cannot be instantiated.
 */
package app.resources;

public abstract class ResourceIds {

    // Raw resource identifiers
    public static final int firstResId = 2131296258;
    /**
     * Both constants are compile-time constants, so code using them copies the value in when it
     * compiles.
     */
    public static final int secondResId = 2131296307;
}
