// Stand-in for Google Play services' task promise (no network): c(result) completes it once;
// isComplete() and getResult() tell whether and with what.
package y1;

public final class j_2 {

    private boolean complete;
    private Object result;

    /** Completes the promise with the result; a promise completes only once. */
    public synchronized void c(Object result) {
        if (complete) {
            throw new IllegalStateException("The promise is already complete.");
        }
        this.complete = true;
        this.result = result;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }
}
