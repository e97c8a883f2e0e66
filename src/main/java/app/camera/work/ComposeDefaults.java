/*
 * Re-exposes the single shared ViewFactory instance as a static field.
 */
package app.camera.work;

public abstract class ComposeDefaults
{
    public static final ViewFactory defaults = ViewFactory.instance;
}
