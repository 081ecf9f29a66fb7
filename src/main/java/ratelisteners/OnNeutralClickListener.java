package ratelisteners;

/** Called when the rating dialog's neutral button is clicked. */
public interface OnNeutralClickListener {
    /**
     * Takes and returns nothing; the click passes no data.
     */
    void onNeutralClick();
}
