/*
 * Holds one shared constant, DEFAULT_INDEX, fixed at zero.
 */
package app.ui.deals;

public abstract class Constants {
    public static final int DEFAULT_INDEX = 0;
}
