/*
 * A GridLayoutManager that, before a layout pass, fits as many whole columns as the space between
 * the paddings holds, when a recalculation is pending and a column width is set.
 */
package in_so.triangle.calculator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean needsRecalc;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (this.needsRecalc && this.columnWidth > 0) {
            int totalSpace;
            // Orientation 1 is vertical, so columns run across the width; otherwise the height,
            // less top and bottom padding, is divided.
            if (getOrientation() == 1) {
                totalSpace = getWidth() - getPaddingRight();
                totalSpace -= getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                totalSpace -= getPaddingBottom();
            }
            // E.g. width 1080, padding 20 per side, columnWidth 300: 1040/300 = 3 spans. Integer
            // division drops the rest, and max keeps at least 1 span when the space is smaller
            // than a column.
            int spanCount = Math.max(1, (totalSpace) / this.columnWidth);
            this.setSpanCount(spanCount);
            // Cleared so that later layout passes keep this span count.
            this.needsRecalc = false;
        }

        super.onLayoutChildren(recycler, state);
    }

    protected AutoFitGridLayoutManager() {
        super(null, 1);
    }
}
