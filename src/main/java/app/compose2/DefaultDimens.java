/*
 * Holds a shared default elevation value fixed at zero.
 */
package app.compose2;

public abstract class DefaultDimens {
    public static final float DefaultElevation = 0;
}
