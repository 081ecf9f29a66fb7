package ratelisteners;

/** Called when the rating dialog's negative button is clicked. */
public interface OnNegativeClickListener {
    /**
     * Takes and returns nothing; the click passes no data.
     */
    void onNegativeClick();
}
