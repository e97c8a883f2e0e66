/*
 * Shared no-op instance of a CartResultSuccess subtype that adds no state.
 */
package app.di2;

public final class NoOpError extends CartResultSuccess
{

    public static final NoOpError INSTANCE = new NoOpError();

}
