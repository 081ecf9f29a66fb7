// Stand-in for the Google Mobile Ads SDK's ad size (no network): a banner size made for a width
// in dp.
package B0;

import android.content.Context;

public final class h_2 {

    private final int widthDp;

    private h_2(int widthDp) {
        this.widthDp = widthDp;
    }

    /** An adaptive banner size for the given width in dp. */
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp);
    }

}
