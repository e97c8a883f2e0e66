/*
 * Holds one compile-time int constant, FLAG, whose value is 0.
 */
package app.ui2;

public abstract class FlagHolder {
    public static final int FLAG = 0;
}
