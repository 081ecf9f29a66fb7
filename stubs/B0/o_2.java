// Stand-in for the Google Mobile Ads SDK's reward listener (no network): told the reward when a
// rewarded ad has been watched.
package B0;

import W0.b_2;

public interface o_2 {

    void a(b_2 rewardItem);
}
