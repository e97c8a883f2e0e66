/*
 * Deferred call to one of four composables, picked by kind and replayed with a composer. Each
 * constructor fills the same generic slots in its own order. The first constructor always makes
 * kind 1 and the SurfaceSession one always makes kind 0. The third takes its kind from the caller
 * and feeds one of the two revalidation cards. How callback, key, extra and modifier are cast
 * depends entirely on kind, so a slot given the wrong type fails only when invoked.
 */
package app.compose2;

import app.checkout4.CreditCardItem;
import app.checkout4.CreditCardPaymentItem;
import app.checkout4.CvvRevalidationState;
import app.compose.Animatable3;
import app.network.ComposableLambda;
import app.ui.deals.RevalidationComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.Modifier2;

public final class MultiContentLambda implements Function2 {
    public final int kind;
    public final Object callback;
    /**
     * Holds a Long for kind 0, ButtonColors for kind 1, a CreditCardItem for kind 2 and a
     * CreditCardPaymentItem for any higher kind.
     */
    public final Object key;
    public final int flags;
    public final Object extra;
    /**
     * Kind 1 stores a ComposableLambda here; every other kind stores a Modifier2.
     */
    public final Object modifier;
    public final long value;

    public MultiContentLambda(Function0 function0, long value, ButtonColors buttonColors, Animatable3 animatable3,
            ComposableLambda composableLambda, int flags) {
        this.kind = 1;
        this.callback = function0;
        this.value = value;
        this.key = buttonColors;
        this.extra = animatable3;
        this.modifier = composableLambda;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                ((Integer) changedObject).intValue();
                ((SurfaceSession) this.callback).render((Long) this.key, this.flags, (ExtraArgs) this.extra,
                        (Modifier2) this.modifier, this.value, (Composer) composerObject,
                        ComposeUtils.updateChangedFlags(199681));
                break;
            case 1:
                ((Integer) changedObject).intValue();
                // Kinds 1 to 3 set the lowest bit of flags before updateChangedFlags, which forces
                // the callee to run.
                androidx.compose.material3.c_2.a((Function0) this.callback, this.value, (ButtonColors) this.key,
                        (Animatable3) this.extra, (ComposableLambda) this.modifier, (Composer) composerObject,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ((Integer) changedObject).intValue();
                RevalidationComposablesKt.RevalidationCard((Function0) this.callback, (Modifier2) this.modifier,
                        this.value, (CreditCardItem) this.key, (CvvRevalidationState) this.extra, (Composer) composerObject,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            default:
                ((Integer) changedObject).intValue();
                // Any kind other than 0, 1 or 2 ends up here. The third constructor therefore
                // needs 2 for a CreditCardItem and some other value for a CreditCardPaymentItem.
                RevalidationComposablesKt.SelectableRevalidationCard((Function0) this.callback,
                        (Modifier2) this.modifier, this.value, (CreditCardPaymentItem) this.key,
                        (CvvRevalidationState) this.extra, (Composer) composerObject,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public MultiContentLambda(SurfaceSession surfaceSession, Long key, int flags, ExtraArgs extraArgs, Modifier2 modifier2,
            long value, int unusedFlags) {
        this.kind = 0;
        this.callback = surfaceSession;
        this.key = key;
        this.flags = flags;
        this.extra = extraArgs;
        this.modifier = modifier2;
        this.value = value;
    }

    public MultiContentLambda(Function0 function0, Modifier2 modifier2, long value, Object key, CvvRevalidationState cvvRevalidationState,
            int flags, int kind) {
        this.kind = kind;
        this.callback = function0;
        this.modifier = modifier2;
        this.value = value;
        this.key = key;
        this.extra = cvvRevalidationState;
        this.flags = flags;
    }
}
