package in_so.triangle.calculator;

import androidx.lifecycle.l_2;

/**
 * Abstract base that adds nothing beyond l_2.
 */
public abstract class BaseLifecycleObserver implements l_2 {
}
