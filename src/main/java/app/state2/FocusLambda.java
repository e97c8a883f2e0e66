/*
 * Stateless three-argument function, shared through INSTANCE, that ignores its arguments and
 * returns Unit.
 */
package app.state2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FocusLambda implements Function3 {
  public static final FocusLambda INSTANCE = new FocusLambda();

  // Draws nothing.
  @Override
  public final Object invoke(Object entry, Object composer, Object changed) {
    return Unit.INSTANCE;
  }
}
