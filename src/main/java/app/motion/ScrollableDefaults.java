/*
 * Helpers for scrollable modifiers. They hold two preset SuspendResultLambda specs, and provide a
 * builder that chains a scrolling node onto a modifier with defaults chosen by bitmask. They also
 * give a ScrollSource remembered in the composer's slot table and NaN cleanup for packed offsets.
 */
package app.motion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.compose2.StateSetterLambda;
import app.continuations.SuspendResultLambda;
import app.modifier.Modifier2;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.MutableState;
import app.ui2.OffsetFactory;
import app.unit.PackedOffset;

public abstract class ScrollableDefaults {
    public static final SuspendResultLambda DEFAULT_FLING_SPEC;
    public static final SuspendResultLambda DEFAULT_FRICTION;

    static {
        DEFAULT_FLING_SPEC = new SuspendResultLambda(3, null, 1);
        DEFAULT_FRICTION = new SuspendResultLambda(3, null, 2);
    }

    public static Modifier2 scrollable(Modifier2 modifier2, ScrollSource scrollSource, Orientation2 orientation2, boolean z, boolean z2, Function3 function3, boolean z3, int i) {
        // Bit 4 of i forces z true, bit 16 forces z2 false and bit 128 forces z3 false. For
        // example, i=20 sets z true and z2 false, while z3 keeps the value passed in.
        if ((i & 4) != 0) {
            z = true;
        }
        boolean z4 = (i & 16) == 0 ? z2 : false;
        if ((i & 128) != 0) {
            z3 = false;
        }
        // DEFAULT_FLING_SPEC is passed on every call, and no parameter replaces it.
        return modifier2.chain(new ComposeCoroutineAction(scrollSource, orientation2, z, null, z4, DEFAULT_FLING_SPEC, function3, z3));
    }

    public static final ScrollSource rememberScrollFlingBehavior(Composer composer, Function1 function1) {
        MutableState mutableState = androidx.compose.runtime.d_2.k(function1, composer);
        // The mutator is created only while the slot is empty, so later compositions get back the
        // same instance.
        Object slot = composer.readSlot();
        if (slot == ComposerCompanion.EMPTY) {
            // The mutator reports through the MutableState built from the callback, not through
            // the callback itself.
            ScrollMutator scrollImpl = new ScrollMutator(new StateSetterLambda(mutableState, 2));
            composer.writeSlot(scrollImpl);
            slot = scrollImpl;
        }
        return (ScrollSource) slot;
    }

    public static final long sanitizeOffset(long j) {
        // Each NaN coordinate becomes 0 and other values pass through, so (NaN, 3) becomes (0, 3).
        return OffsetFactory.create(Float.isNaN(PackedOffset.getX(j)) ? 0.0f : PackedOffset.getX(j), !Float.isNaN(PackedOffset.getY(j)) ? PackedOffset.getY(j) : 0.0f);
    }
}
