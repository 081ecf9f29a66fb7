// Stand-in for the consent service: the real service prepares its connection before a form is
// loaded; this stand-in has nothing to prepare.
package consentcore;

/** Sets up the consent core before a form is loaded. */
public final class ConsentInitializer {

  private ConsentInitializer() {
  }

  /** Nothing to set up: the stand-in has no connection or web view. */
  public static void initialize() {
  }
}
