/*
 * Base type whose only state is a message string for subclasses.
 */
package app.di2;

public abstract class ErrorDetailsBase
{
    /**
     * Public and not final, so any holder can replace it. It starts out null.
     */
    public String message;
}
