/*
 * Abstract base type with no members; subclasses supply every field and method.
 */
package app.auth;

public abstract class NavigationEvent {
}
