// Stand-in for Google Play services' task promise (no network): c(result) completes it;
// isComplete() and getResult() tell whether and with what.
package y1;

public final class j_2 {

    private boolean complete;
    private Object result;

    /** Completes the promise with the result. */
    public synchronized void c(Object result) {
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
