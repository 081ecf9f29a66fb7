package in_so.triangle.calculator;

import android.app.Application;

import androidx.lifecycle.l_2;

/**
 * Combines activity lifecycle callbacks with the l_2 interface.
 */
public abstract class LifecycleActivityCallbacks implements Application.ActivityLifecycleCallbacks, l_2 {
}
