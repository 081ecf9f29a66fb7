package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import consentcore.DebugFlags;
import consentcore.DeviceIdHasher;

/** Helper class to hold the desired settings for debugging the consent form. */
public class DebugSettings {

  /**
   * Fixed at construction; build() works it out once, so later changes to the builder's test
   * device list do not reach an existing instance.
   */
  private final boolean debugDevice;
  private final int debugGeography;

  @SuppressWarnings("unused")
  DebugSettings(boolean debugDevice, Builder builder) {
    this.debugDevice = debugDevice;
    // Geography is copied from the builder at construction time, so the value left at 0 by the
    // builder is what callers see unless the builder field changes first.
    this.debugGeography = Builder.getBuilderGeography(builder);
  }

  /** Returns the debug geography taken from the builder. */
  public int getDebugGeography() {
    return debugGeography;
  }

  /** Returns whether the current device is treated as a debug device. */
  public boolean isDebugDevice() {
    return debugDevice;
  }

  /** Builder helper for {@link DebugSettings}. */
  public static class Builder {

    private final Context context;

    private final List testDeviceHashes = new ArrayList<String>();
    private int geography = 0;
    private boolean forceDebug;

    /** Creates the builder. */
    public Builder(Context context) {
      // Holds the application context rather than the passed one, so a builder kept around does
      // not pin an Activity.
      this.context = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    static int getBuilderGeography(Builder builder) {
      return builder.geography;
    }

    /** Builds the DebugSettings object. */
    public DebugSettings build() {
      // Any one of the three conditions is enough; a hashed device id in the test list, the force
      // flag or the global debug flag each marks the device as a debug device.
      boolean configDebugDevice =
          DebugFlags.isEnabled(true)
              || testDeviceHashes.contains(
              DeviceIdHasher.hashDeviceId(context))
              || forceDebug;

      return new DebugSettings(configDebugDevice, this);
    }
  }
}
