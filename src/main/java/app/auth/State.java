/*
 * Empty abstract base type; IdleState and ReadyState extend it.
 */
package app.auth;

public abstract class State {
}
