/*
 * Gives node-update calls several names that all end in two helpers of runtime.ComposeUtils: the
 * three set names go to set, and apply and initialize go to setInit.
 */
package runtime;

/** The Updater steps of a node (see runtime.ComposeUtils). */
public final class Updater {
    private Updater() {
    }

    /** Updater.set */
    public static void set(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set */
    public static void setKeyHash(Object composer, Object value, Object setter) {
        // setKeyHash and setHash pass the same three arguments to the same helper as set, so the
        // three behave identically.
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set */
    public static void setHash(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.reconcile */
    public static void apply(Object composer, Object block) {
        // apply and initialize are the same call under two names.
        runtime.ComposeUtils.setInit(composer, block);
    }

    /** Updater.reconcile */
    public static void initialize(Object composer, Object block) {
        runtime.ComposeUtils.setInit(composer, block);
    }
}
