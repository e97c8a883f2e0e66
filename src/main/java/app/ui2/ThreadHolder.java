/*
 * Holds the constant FLAG and a shared, mutable static Thread reference named worker.
 */
package app.ui2;

public abstract class ThreadHolder {
    public static final int FLAG = 0;
    public static Thread worker;
}
