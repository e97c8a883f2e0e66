package app.state2;

import java.util.List;

import l8.q_2;
import l8.u_2;
import l8.w_2;

import u8.m;

public final class LifecycleObserverRegistration implements u_2 {
  public final boolean enabled;
  public final List list;
  public final m target;

  public LifecycleObserverRegistration(List list, m target, boolean enabled) {
    this.enabled = enabled;
    this.list = list;
    this.target = target;
  }

  @Override
  public final void v(w_2 owner, q_2 event) {
    // When enabled, every event adds the target; otherwise only ON_START does. ON_STOP then
    // removes it, and contains checks prevent duplicates.
    if(this.enabled && !this.list.contains(this.target)) {
        this.list.add(this.target);
    }
    if(event == q_2.ON_START && !this.list.contains(this.target)) {
        this.list.add(this.target);
    }
    if(event == q_2.ON_STOP) {
        this.list.remove(this.target);
    }
  }
}
