/*
 * Gives every implementing type the shared Defaults instance as the constant DEFAULTS.
 */
package app.config2;

public interface HasDefaults {
  Defaults DEFAULTS = Defaults.INSTANCE;
}
