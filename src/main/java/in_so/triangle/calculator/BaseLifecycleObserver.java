package in_so.triangle.calculator;

import androidx.lifecycle.LifecycleObserver;

/**
 * Abstract base that adds nothing beyond LifecycleObserver.
 */
public abstract class BaseLifecycleObserver implements LifecycleObserver {
}
