/*
 * Stateless four-argument function, shared through INSTANCE, that ignores all its arguments and
 * returns Unit.INSTANCE.
 */
package app.state2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class StateChangeLambda implements Function4 {
  public static final StateChangeLambda INSTANCE = new StateChangeLambda();

  // Draws nothing.
  @Override
  public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
    return Unit.INSTANCE;
  }
}
