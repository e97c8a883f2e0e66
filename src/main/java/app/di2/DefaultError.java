/*
 * Shared instance of a CartResultSuccess subtype that adds no state.
 */
package app.di2;

public final class DefaultError extends CartResultSuccess {

    public static final DefaultError INSTANCE = new DefaultError();
}
