package h3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/*
 * Join of the shrunk Compose names to the pinned Compose artifacts (runtime/ui/foundation 1.11.2, material3 1.4.0).
 *
 * Decision: the composer name h3.s_2 is a Java class that wraps the runtime's Composer and implements the Composer
 * interface by delegation, with the shrunk members (X, Z, O, L, i0, r, p, ...) beside the real ones. A runtime composer
 * becomes an s_2 at the points where the runtime calls back into app code: p3.f_2 / p3.k_2.c (composable lambdas),
 * the restart block set through q1_2.d (s_2.r() hands the runtime a block that reads that field when it recomposes)
 * and the bridges that take content lambdas. Library calls get the unwrapped runtime composer (real()).
 * s_2 extends runtime.Composer (and the app's other composer names), so one object serves every name; its
 * startRestartGroup() returns the runtime composer, so code compiled from Kotlin source that receives an s_2 carries
 * on with the runtime's own composer, while rememberedValue() keeps the runtime's empty marker (L() maps it to o_2.a).
 * Lines changed in first-commit files by this choice: 0 (the casts `(s_2) obj` / `p1 as h3.s_2`, the shrunk member
 * calls and the `scope.d = lambda` field writes all stay as written).
 * Counted against it: a Kotlin typealias s_2 = Composer (with extension members, and an extension property d on
 * ScopeUpdateScope) would cost Kotlin nothing, but Java cannot see a typealias or extensions: the 126 Java files that
 * name h3.s_2 would change 1,291 lines (every `s_2` declaration and cast and every shrunk member call), and their
 * restart-block writes (`scope.d = ...`, 45 lines in both languages) would become endRestartGroup()?.updateScope(...).
 * Checked on the pinned runtime (a composition driven by a Recomposer): a decompiled Java composable that casts its
 * composer to s_2, remembers through L()/i0() and o_2.a, and sets its restart block by `scope.d = ...`, recomposes
 * through that block when the state it read changes, called directly or through p3.k_2.c from a source-level
 * @Composable.
 */
public final class ComposeBridge {
    private ComposeBridge() {
    }

    /** A class under a shrunk name that stands for a library object. */
    public interface Wrapper {
        Object real();
    }

    /**
     * Calls a composable content of the app that takes one argument (item, composer, changed) with the runtime's
     * composer; a Java call, which does not check the lambda's arity as a Kotlin cast would.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void invokeItem(Object content, Object item, Composer composer) {
        ((kotlin.jvm.functions.Function3) content(content)).invoke(item, composer, 0);
    }

    /** The library object behind a shrunk-name wrapper, or the value itself. */
    public static Object unwrap(Object value) {
        return value instanceof Wrapper ? ((Wrapper) value).real() : value;
    }

    /** The runtime composer behind a composer argument. */
    public static Composer real(Object composer) {
        return composer instanceof s_2 ? ((s_2) composer).w : (Composer) composer;
    }

    /** A composable lambda of the app as the runtime calls it: the composer argument becomes an s_2. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object content(final Object block) {
        // A runtime ComposableLambda (every arity at once) takes the runtime's composer as it is.
        if (block == null || block instanceof p3.f_2 || block instanceof androidx.compose.runtime.internal.ComposableLambda) {
            return block;
        }
        if (block instanceof Function4) {
            final Function4 f = (Function4) block;
            return new Function4() {
                @Override
                public Object invoke(Object a, Object b, Object c, Object changed) {
                    return f.invoke(a, b, s_2.of(c), changed);
                }
            };
        }
        if (block instanceof Function3) {
            final Function3 f = (Function3) block;
            return new Function3() {
                @Override
                public Object invoke(Object a, Object c, Object changed) {
                    return f.invoke(a, s_2.of(c), changed);
                }
            };
        }
        final Function2 f = (Function2) block;
        return new Function2() {
            @Override
            public Object invoke(Object c, Object changed) {
                return f.invoke(s_2.of(c), changed);
            }
        };
    }
}
