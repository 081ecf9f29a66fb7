/*
 * Routes lifecycle events for a BaseLifecycleObserver receiver, which it does not store.
 * callMethods checks the six events from ON_CREATE to ON_DESTROY in turn and returns after the
 * first match.
 */
package in_so.triangle.calculator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationObserver_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
  ApplicationObserver_LifecycleAdapter(BaseLifecycleObserver mReceiver) {
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls for the catch-all onAny pass are ignored, so only the dispatch for a specific event
    // acts.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // Each branch runs its body when there is no logger, or when the logger approves that method
      // name with call type 1; otherwise it just returns.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        throw null;
      }
      // Any event outside the six handled ones falls through and does nothing.
      return;
    }
  }
}
