/*
 * Empty abstract base type; it declares no fields, constructors or methods.
 */
package app.auth;

public abstract class Command {
}
