// Stand-in for the consent service: one set of consent objects per application, handing out the
// consent information and the form manager that share what is stored for that application.
package consentcore;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

import consent.ConsentInformation;

/** Holds the consent objects of one application context. */
public final class ConsentComponents {

  private static final Map<Context, ConsentComponents> instances = new WeakHashMap<>();

  private final StoredConsentInformation consentInformation;
  private final ConsentFormManager consentFormManager;

  private ConsentComponents(Context applicationContext) {
    consentInformation = new StoredConsentInformation(applicationContext);
    consentFormManager = new ConsentFormManager(consentInformation);
  }

  /** Returns the components of the application that {@code context} belongs to. */
  public static synchronized ConsentComponents getInstance(Context context) {
    Context applicationContext = context.getApplicationContext();
    Context key = applicationContext != null ? applicationContext : context;
    ConsentComponents components = instances.get(key);
    if (components == null) {
      components = new ConsentComponents(key);
      instances.put(key, components);
    }
    return components;
  }

  public ConsentInformation getConsentInformation() {
    return consentInformation;
  }

  public ConsentFormManager getConsentFormManager() {
    return consentFormManager;
  }
}
