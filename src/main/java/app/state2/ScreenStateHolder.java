/*
 * State holder on a0_2 for a LoadedDealsState. Its four callbacks are mutable and filled by
 * ScreenStateFactory.a, while the handler is fixed at construction.
 */
package app.state2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import u8.a0_2;

public final class ScreenStateHolder extends a0_2 {
  public Function1 onAppear;
  public Function1 onDisappear;
  public Function1 onStart;
  public Function1 onEnd;
  public final Function4 handler;

  public ScreenStateHolder(LoadedDealsState loadedDealsState, p3.f_2 handler) {
    super(loadedDealsState);
    this.handler = handler;
  }
}
