/*
 * Static helpers that take the composer and the callbacks as plain Objects. Each casts the
 * callback to a Kotlin function type before handing it on to j_2 or the Compose runtime.
 * updateNode, setKeyHash, updateHash and updateKeyHash all route to set, and apply, applyUpdate
 * and applyReuse all route to setInit, so each group of names behaves identically.
 */
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

import h3.j_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Runtime statics: updateChangedFlags, the Updater steps of a node (set, update, reconcile), providers. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        // Passes the flags to the runtime's own updateChangedFlags and returns its result
        // unchanged.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set */
    public static void set(Object composer, Object value, Object setter) {
        // The Function2 cast is checked only at run time: a setter of another type throws
        // ClassCastException here, before j_2 is reached.
        j_2.l(composer, value, (Function2) setter);
    }

    public static void updateNode(Object composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    /** Updater.update */
    public static void update(Object composer, Object value, Object setter) {
        j_2.n(composer, value, (Function2) setter);
    }

    /** Updater.set(int) */
    public static void setInt(Object composer, int value, Object setter) {
        // Takes an int value, so it needs no boxing, unlike set.
        j_2.g(composer, value, (Function2) setter);
    }

    public static void setKeyHash(Object composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void updateHash(Object composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    public static void updateKeyHash(Object composer, Object value, Object setter) {
        set(composer, value, setter);
    }

    /** Updater.reconcile */
    public static void setInit(Object composer, Object block) {
        // The block must be a Function1, or the cast throws before j_2.j runs.
        j_2.j(composer, (Function1) block);
    }

    public static void apply(Object composer, Object block) {
        setInit(composer, block);
    }

    public static void applyUpdate(Object composer, Object block) {
        setInit(composer, block);
    }

    public static void applyReuse(Object composer, Object block) {
        setInit(composer, block);
    }

    /** CompositionLocalProvider(values, content) */
    public static void provideValues(Object[] values, Object content, Object composer, int changed) {
        // content must be a Function2; values, composer and changed are passed on as given.
        j_2.b(values, (Function2) content, composer, changed);
    }
}
