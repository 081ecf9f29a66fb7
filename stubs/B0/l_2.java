// Stand-in for the Google Mobile Ads SDK's load error (no network): the error a load callback
// receives when an ad cannot be loaded.
package B0;

public class l_2 extends b_2 {

    public l_2(String message) {
        super(message);
    }
}
