/*
 * Shares one p3.f_2 built around FocusLambda.INSTANCE, created once at class load.
 */
package app.state2;

public abstract class FocusHandlers {
  public static final p3.f_2 focusHandler;

  static {
    focusHandler = new p3.f_2(FocusLambda.INSTANCE, -1092249270, false);
  }
}
