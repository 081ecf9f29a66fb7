// Stand-in for a Google Play services holder of the static int n (no network), which a remote
// call reads before it runs.
package h1;

public final class d_2 {

    public static int n;

    private d_2() {
    }
}
