/*
 * Keeps target in the shared list from ON_START until ON_STOP, and with enabled set, any event
 * adds it first. The contains checks stop duplicate entries.
 */
package app.state2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.List;


import u8.m;

public final class LifecycleObserverRegistration implements LifecycleEventObserver {
  public final boolean enabled;
  public final List list;
  public final m target;

  public LifecycleObserverRegistration(List list, m target, boolean enabled) {
    this.enabled = enabled;
    this.list = list;
    this.target = target;
  }

  @Override
  public final void v(LifecycleOwner owner, Lifecycle.Event event) {
    if(this.enabled && !this.list.contains(this.target)) {
        this.list.add(this.target);
    }
    if(event == Lifecycle.Event.ON_START && !this.list.contains(this.target)) {
        this.list.add(this.target);
    }
    // This runs after the adds, so even with enabled set an ON_STOP leaves target out of the list.
    if(event == Lifecycle.Event.ON_STOP) {
        this.list.remove(this.target);
    }
  }
}
