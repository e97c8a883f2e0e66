/*
 * Static forwards to ComposeUtils: set and setKeyHash both reach ComposeUtils.set, and reconcile
 * reaches ComposeUtils.setInit.
 */
package runtime;

/** The Updater steps of a node and updateChangedFlags (see runtime.ComposeUtils). */
public final class ComposeUpdates {
    /**
     * Private constructor: only the statics are used.
     */
    private ComposeUpdates() {
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return runtime.ComposeUtils.updateChangedFlags(flags);
    }

    /** Updater.set */
    public static void set(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set */
    public static void setKeyHash(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.reconcile */
    public static void reconcile(Object composer, Object block) {
        runtime.ComposeUtils.setInit(composer, block);
    }
}
