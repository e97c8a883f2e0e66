/*
 * Shares one p3.f_2 built around StateChangeLambda.INSTANCE, created once at class load.
 */
package app.state2;

public abstract class StateChangeHandlers {
  public static final p3.f_2 stateChangeHandler;

  static {
    stateChangeHandler = new p3.f_2(StateChangeLambda.INSTANCE, 127448943, false);
  }
}
