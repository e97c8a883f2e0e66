/*
 * Holds a single int constant, NONE, equal to zero.
 */
package app.ui2;

public abstract class FontConstants {
    public static final int NONE = 0;
}
