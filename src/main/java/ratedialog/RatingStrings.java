package ratedialog;

/**
 * Resource ids of the default texts RatingDialog shows until the builder sets its own.
 */
public abstract class RatingStrings {

    /**
     * Each value is assigned in a static block, so it is not a compile-time constant and other
     * classes read the field at run time.
     */
    public static final int TITLE;

    static {
        TITLE = R.string.rating_dialog_title;
    }

    public static final int MESSAGE;

    static {
        MESSAGE = R.string.rating_dialog_message;
    }

    public static final int NEGATIVE_TEXT;

    static {
        NEGATIVE_TEXT = R.string.rating_dialog_negative;
    }

    public static final int POSITIVE_TEXT;

    static {
        POSITIVE_TEXT = R.string.rating_dialog_positive;
    }

    public static final int NEUTRAL_TEXT;

    static {
        NEUTRAL_TEXT = R.string.rating_dialog_neutral;
    }

}
