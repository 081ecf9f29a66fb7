/*
 * Color resource ids that RatingDialog falls back to when no custom text color, tint or button
 * background is set.
 */
package ratedialog;

public abstract class RatingColors {


    public static final int defaultTextColor;

    static {
        defaultTextColor = R.color.default_textcolor;
    }

    public static final int buttonBackgroundColor;

    static {
        buttonBackgroundColor = R.color.button_background_color;
    }


    public static final int accentColor;

    static {
        accentColor = R.color.accent_color;
    }

}
