package app.compose.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Runtime statics under this package's names: updateChangedFlags and the Updater steps (see h3.j_2). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return h3.j_2.o(flags);
    }

    /** Updater.set(value, block) */
    public static void updateValue(Object composer, Object value, Function2 block) {
        h3.j_2.l(composer, value, block);
    }

    /** Updater.set(int value, block) */
    public static void updateInt(Object composer, int value, Function2 block) {
        h3.j_2.g(composer, value, block);
    }

    /** Updater.reconcile(block) */
    public static void updateNoValue(Object composer, Function1 block) {
        h3.j_2.j(composer, block);
    }
}
