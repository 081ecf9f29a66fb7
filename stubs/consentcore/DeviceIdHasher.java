// Stand-in for the consent service: identifies the device the way test device lists name it, as
// the upper-case hex MD5 hash of its Settings.Secure.ANDROID_ID.
package consentcore;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes the device id. */
public final class DeviceIdHasher {

  private DeviceIdHasher() {
  }

  /** Returns the MD5 hash of the device's ANDROID_ID as 32 upper-case hex digits. */
  public static String hashDeviceId(Context context) {
    String deviceId =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    try {
      byte[] digest = MessageDigest.getInstance("MD5")
          .digest((deviceId == null ? "" : deviceId).getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("MD5 is not available", e);
    }
  }
}
