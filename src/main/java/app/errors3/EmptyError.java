package app.errors3;

/**
 * Checked Throwable subclass with only the default constructor, so its message is null.
 */
public final class EmptyError extends Throwable {
}
