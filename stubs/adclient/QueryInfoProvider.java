// Stand-in for the Google Mobile Ads SDK's query info provider (no network): gives the query
// string of a loaded ad.
package adclient;

public interface QueryInfoProvider {

    String getQueryString();
}
