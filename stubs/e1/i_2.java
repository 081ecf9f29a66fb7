// Stand-in for Google Play services' remote call (no network): a(client, promise) runs the call
// with the client it is made through and the promise it completes.
package e1;

public interface i_2 {

    void a(Object client, Object promise);
}
