/*
 * Holder on a0_2 built from a FloatingHost. It defaults its handler to the shared
 * FocusHandlers.focusHandler and starts a t_2 cache made with 7.
 */
package app.state2;

import u8.a0_2;
import u8.g_2;

import v5.t_2;

public final class ComposeStateHolder extends a0_2 implements g_2 {
  public final t_2 cache;
  public final p3.f_2 defaultHandler;

  public ComposeStateHolder(FloatingHost host) {
    super(host);
    this.defaultHandler = FocusHandlers.focusHandler;
    this.cache = new t_2(7);
  }
}
