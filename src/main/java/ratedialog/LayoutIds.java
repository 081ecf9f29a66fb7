/*
 * Holds the resource id of the rating dialog's content layout.
 */
package ratedialog;

public abstract class LayoutIds {
    public static final int dialogLayout;
    static {
        dialogLayout = R.layout.rating_content;
    }

}
