package in_so.triangle.calculator;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;

/**
 * MyApp as a new process starts it. Robolectric keeps static state from test to test, so the
 * process-wide singletons (ConsentManager, ProcessLifecycleOwner) are set back first; and it
 * creates the manifest's content providers only when they are first asked for, where Android
 * creates them before Application.onCreate, so they are asked for here.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        // This runs before super.onCreate, so MyApp builds a fresh instance.
        forgetConsentManager();
        Object owner = ProcessLifecycleOwner.get();
        // A new registry in CREATED, with zero counters and pause and stop already sent, matches a
        // process with no activity started yet. The first activity start then reads as coming to
        // the foreground.
        LifecycleRegistry registry = new LifecycleRegistry(ProcessLifecycleOwner.get());
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        set(owner, "mRegistry", registry);
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        try {
            for (ProviderInfo provider : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Acquiring a client is what makes Robolectric create the provider. It is closed
                // at once because only its creation is needed.
                getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // This runs last, so MyApp starts with reset singletons and providers that already exist.
        super.onCreate();
    }

    /** Drops the ConsentManager singleton, as a new process would start without it. */
    static void forgetConsentManager() {
        set(null, ConsentManager.class, "instance", null);
    }

    /**
     * The field must be declared on the owner's own class, because getDeclaredField does not
     * search superclasses.
     */
    private static void set(Object owner, String name, Object value) {
        set(owner, owner.getClass(), name, value);
    }

    /**
     * A null owner sets a static field.
     */
    private static void set(Object owner, Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
