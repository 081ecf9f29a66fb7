package in_so.triangle.calculator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.m_2;
import androidx.lifecycle.s_2;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.g_2 {
  AppOpenManager_LifecycleAdapter(AppOpenManager mReceiver) {
  }

  @Override
  public void a(m_2 source, Lifecycle.Event event, boolean onAny, s_2 logger) {
    // A null logger means the handler is not deduplicated, so ON_START always reaches the throw.
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    // Only ON_START is handled; every other event returns without effect.
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.a("onStart", 1)) {
        throw null;
      }
      return;
    }
  }
}
