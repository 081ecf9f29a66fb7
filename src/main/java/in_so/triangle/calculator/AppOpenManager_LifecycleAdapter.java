/*
 * Routes lifecycle events for a MyApp receiver, which it does not keep. Calls with onAny set
 * return at once. Only ON_START goes further, to throw null, unless a logger is given and declines
 * the onStart call.
 */
package in_so.triangle.calculator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
  AppOpenManager_LifecycleAdapter(MyApp mReceiver) {
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        throw null;
      }
      return;
    }
  }
}
