// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (no network): the callback
// a Qq rewarded load hands its result (an adloader.AdLoader) to.
package rewarded;

import adloader.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback {
}
