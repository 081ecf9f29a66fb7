package in_so.triangle.calculator;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

/**
 * Combines activity lifecycle callbacks with the LifecycleObserver interface.
 */
public abstract class LifecycleActivityCallbacks implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
}
