/*
 * Holds the preferences file name and the boolean keys that record watched-ad state. Each is a
 * static, non-final string.
 */
package in_so.triangle.calculator;

public abstract class PrefKeys {

    public static String prefsName = "triangle_calc_share";
    public static String rewardedButtonKey = "btn_rewardedvideo";
    public static String watchedRewardedKey = "watched_rewardedvideo";
    public static String watchedInterstitialKey = "watched_secondinterestial";
}
