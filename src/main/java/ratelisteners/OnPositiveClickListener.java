package ratelisteners;

/** Called when the rating dialog's positive button is clicked. */
public interface OnPositiveClickListener {
    /**
     * Takes and returns nothing; the click passes no data.
     */
    void onPositiveClick();
}
