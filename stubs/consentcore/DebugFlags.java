// Stand-in for the consent service: the global debug switch, read from the "consentcore.debug"
// system property (off unless set to "true").
package consentcore;

/** Global debug switch. */
public final class DebugFlags {

  private static final String PROPERTY = "consentcore.debug";

  private DebugFlags() {
  }

  /** Returns true when {@code requested} is set and the global debug switch is on. */
  public static boolean isEnabled(boolean requested) {
    return requested && Boolean.getBoolean(PROPERTY);
  }
}
