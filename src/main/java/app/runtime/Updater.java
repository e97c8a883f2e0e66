/*
 * Forwards Compose node-update helpers to runtime.ComposeUtils and adds no logic of its own. The
 * three set variants all call the same ComposeUtils.set with their arguments unchanged. apply and
 * applyKeyHash both go to ComposeUtils.setInit. The class keeps no state, so callers may use its
 * methods in any order.
 */
package app.runtime;

/** The Updater steps of a node and updateChangedFlags (see runtime.ComposeUtils). */
public final class Updater {
    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private Updater() {
    }

    /** updateChangedFlags */
    public static int changedFlags(int flags) {
        return runtime.ComposeUtils.updateChangedFlags(flags);
    }

    /** Updater.set */
    public static void set(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set */
    public static void setInt(Object composer, Object value, Object setter) {
        // Same call as set: the Int and KeyHash names select no different path.
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set */
    public static void setKeyHash(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.reconcile */
    public static void apply(Object composer, Object block) {
        // Passes the block to ComposeUtils.setInit as it stands; applyKeyHash below does the same.
        runtime.ComposeUtils.setInit(composer, block);
    }

    /** Updater.reconcile */
    public static void applyKeyHash(Object composer, Object block) {
        runtime.ComposeUtils.setInit(composer, block);
    }
}
