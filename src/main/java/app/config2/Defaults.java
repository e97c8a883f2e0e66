/*
 * Exposes a shared Defaults instance through INSTANCE; the class itself holds no state.
 */
package app.config2;

public final class Defaults {
  public static final Defaults INSTANCE = new Defaults();

}
