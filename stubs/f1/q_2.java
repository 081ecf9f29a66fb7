// Stand-in for Google Play services' remote call target (no network): what a call hands to the
// client's service. It carries nothing; the service only receives it.
package f1;

public final class q_2 {
}
