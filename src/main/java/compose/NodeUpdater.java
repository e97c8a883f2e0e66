/*
 * Static forwards to runtime.ComposeUtils that pass their arguments on unchanged, in the same
 * order.
 */
package compose;

/** The Updater steps of a node (see runtime.ComposeUtils). */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set */
    public static void update(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set */
    public static void updateKeyHash(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.reconcile */
    public static void initialize(Object composer, Object block) {
        // Uses setInit rather than set, and takes no value to compare.
        runtime.ComposeUtils.setInit(composer, block);
    }
}
