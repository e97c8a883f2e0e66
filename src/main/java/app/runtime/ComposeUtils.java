package app.runtime;

/** Runtime statics under this package's names: updateChangedFlags and the Updater steps (see runtime.ComposeUtils). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return runtime.ComposeUtils.updateChangedFlags(flags);
    }

    /** updateChangedFlags */
    public static int updateFlags(int flags) {
        return runtime.ComposeUtils.updateChangedFlags(flags);
    }

    /** Updater.set(value, block) */
    public static void set(Object composer, Object value, Object setter) {
        runtime.ComposeUtils.set(composer, value, setter);
    }

    /** Updater.set(int value, block) */
    public static void setInt(Object composer, int value, Object setter) {
        runtime.ComposeUtils.setInt(composer, value, setter);
    }

    /** Updater.reconcile(block) */
    public static void init(Object composer, Object block) {
        runtime.ComposeUtils.setInit(composer, block);
    }
}
