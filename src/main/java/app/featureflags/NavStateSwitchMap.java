/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.featureflags;

public abstract class NavStateSwitchMap {
}
