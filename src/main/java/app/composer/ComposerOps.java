package app.composer;

import h3.j_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runtime statics under this package's name (see runtime.ComposeUtils and h3.j_2): updateChangedFlags, the Updater
 * steps of a node (set, set(int), reconcile) and CompositionLocalProvider with one value or several.
 */
public final class ComposerOps {
    private ComposerOps() {
    }

    public static int updateChangedFlags(int flags) {
        return j_2.o(flags);
    }

    /** Updater.set */
    public static void updateNode(Object composer, Object value, Object setter) {
        j_2.l(composer, value, (Function2) setter);
    }

    /** Updater.set(int) */
    public static void updateNodeInt(Object composer, int value, Object setter) {
        j_2.g(composer, value, (Function2) setter);
    }

    /** Updater.reconcile */
    public static void applyNode(Object composer, Object block) {
        j_2.j(composer, (Function1) block);
    }

    /** CompositionLocalProvider(value, content) */
    public static void provide(Object value, Object content, Object composer, int changed) {
        j_2.a(value, (Function2) content, composer, changed);
    }

    /** CompositionLocalProvider(values, content) */
    public static void provideAll(Object[] values, Object content, Object composer, int changed) {
        j_2.b(values, (Function2) content, composer, changed);
    }
}
