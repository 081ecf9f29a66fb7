package in_so.triangle.calculator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.m_2;
import androidx.lifecycle.s_2;

public class ApplicationObserver_LifecycleAdapter implements androidx.lifecycle.g_2 {
  ApplicationObserver_LifecycleAdapter(BaseLifecycleObserver mReceiver) {
  }

  @Override
  public void a(m_2 source, Lifecycle.Event event, boolean onAny, s_2 logger) {
    // Without a logger each matched event skips the call check and goes straight to the throw.
    boolean hasLogger = logger != null;
    // Calls flagged as the catch-all pass are ignored entirely.
    if (onAny) {
      return;
    }
    // Each lifecycle event is matched by name, and only one branch runs per call.
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.a("onCreate", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.a("onStart", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.a("onResume", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.a("onPause", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.a("onStop", 1)) {
        throw null;
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.a("onDestroy", 1)) {
        throw null;
      }
      return;
    }
  }
}
