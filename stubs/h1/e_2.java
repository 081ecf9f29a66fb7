// Stand-in for a Google Play services client (no network): D() returns the service it was made
// with, which a remote call hands its target to.
package h1;

public final class e_2 {

    private final a_2 service;

    public e_2(a_2 service) {
        this.service = service;
    }

    /** The client's service. */
    public a_2 D() {
        return service;
    }
}
