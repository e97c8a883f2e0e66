/*
 * Empty abstract base type; it declares no fields or methods.
 */
package app.auth;

public abstract class UseCaseEvent {
}
