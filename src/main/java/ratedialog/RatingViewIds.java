/*
 * Copies the R.id values of the rating dialog's views into public constants, each set in its own
 * static initializer when the class loads. Because none is set in its declaration, none is a
 * compile-time constant, so they cannot serve as switch case labels.
 */
package ratedialog;

/**
 * Resource ids of the views RatingDialog looks up in its layout.
 */
public abstract class RatingViewIds {

    public static final int NEGATIVE_BUTTON;

    static {
        NEGATIVE_BUTTON = R.id.rating_negative_button;
    }

    public static final int POSITIVE_BUTTON;

    static {
        POSITIVE_BUTTON = R.id.rating_positive_button;
    }

    public static final int NEUTRAL_BUTTON;

    static {
        NEUTRAL_BUTTON = R.id.rating_neutral_button;
    }

    public static final int ICON;

    static {
        ICON = R.id.rating_icon;
    }

    public static final int ROOT_LAYOUT;

    static {
        ROOT_LAYOUT = R.id.rating_root;
    }

    public static final int TITLE;

    static {
        TITLE = R.id.rating_title;
    }

    public static final int MESSAGE;

    static {
        MESSAGE = R.id.rating_message;
    }

}
