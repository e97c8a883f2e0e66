/*
 * Function2 that replays one of five composable calls with arguments captured at construction,
 * given a composer. The id set by the constructor decides both which call invoke makes and how the
 * six Object slots are cast, so a slot's expected type depends on the id, and a mismatched slot
 * fails with ClassCastException only when invoke runs. The changedFlags argument of invoke is not
 * read; flags come from the captured changed value.
 */
package app.callbacks2;

import android.content.Context;

import androidx.compose.foundation.layout.t2_2;

import app.animation.MotionValue;
import app.compose2.WednesdaySpecial;
import app.deals.DealsList;
import app.lambdas.ComposableBlock;
import app.modifiers.ElementModifier;
import app.motion.ScrollSource;
import app.runtime.ComposeUtils;
import app.runtime.ComposerHandle;
import app.compose.ui.RestaurantSearchResultsContentState;
import app.deal.state.SignUpSuccessKt;
import app.ui2.LocationsListContent;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapComposables;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Re-invokes one of several composables, chosen by {@code id}, with the captured arguments. */
public final class DeferredComposableInvoker implements Function2 {
    /**
     * Branch selector for invoke: 0 map search results, 1 locations list, 2 WednesdaySpecial
     * layout, 3 success sheet, any other value a direct ComposableBlock call.
     */
    public final int id;
    /**
     * Change bits captured from the original call; most branches set bit 0 before passing them
     * through ComposeUtils.updateFlags.
     */
    public final int changed;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    // The last argument is not used.
    public DeferredComposableInvoker(int changed, Function2 arg1, ComposableBlock arg2, Function2 arg3, Function2 arg4, t2_2 arg5, Function2 arg6, int extra) {
        // Always selects branch 2, with the slots filled in the order WednesdaySpecial.layout
        // takes them.
        this.id = 2;
        this.changed = changed;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.id) {
            case 0:
                {
                    // Bit 0 is set before updateFlags, so with changed = 6 the value passed in is
                    // 6 | 1 = 7.
                    FindLocationMapComposables.SearchResultsContent((FindLocationMapViewModel) this.arg1, (RestaurantSearchResultsContentState) this.arg2, (Context) this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (ComposerHandle) composer, ComposeUtils.updateFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Slot 3 holds the modifier and is passed after the three callbacks, which is
                    // how the id-1 constructor stores it.
                    LocationsListContent.LocationsList((DealsList) this.arg1, (RestaurantDisplayModel) this.arg2, (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (ElementModifier) this.arg3, (ComposerHandle) composer, ComposeUtils.updateFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // This branch derives flags from the constant 1 and passes changed as the
                    // leading argument instead.
                    int flags = ComposeUtils.updateFlags(1);
                    WednesdaySpecial.layout(this.changed, (Function2) this.arg1, (ComposableBlock) this.arg2, (Function2) this.arg3, (Function2) this.arg4, (t2_2) this.arg5, (Function2) this.arg6, (ComposerHandle) composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SignUpSuccessKt.SuccessSheetContainer((ElementModifier) this.arg1, (ScrollSource) this.arg2, (MotionValue) this.arg3, (Function0) this.arg4, (Function3) this.arg5, (ComposableBlock) this.arg6, (ComposerHandle) composer, ComposeUtils.updateFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Slot 1 is the block itself and slot 3 must be a Boolean; here bit 0 is ORed
                    // in after updateFlags, not before as in the other branches.
                    ComposableBlock block = (ComposableBlock) this.arg1;
                    Boolean value = (Boolean) this.arg3;
                    int flags = ComposeUtils.updateFlags(this.changed) | 1;
                    block.invoke(this.arg2, value, this.arg4, this.arg5, this.arg6, (ComposerHandle) composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor: the caller chooses id and must fill the slots with the types that id's
     * branch casts to.
     */
    public DeferredComposableInvoker(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int changed, int id) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changed = changed;
    }

    /**
     * Fixes id 1; arg3 is declared after the callbacks yet stored in slot 3, which is where branch
     * 1 reads the modifier.
     */
    public DeferredComposableInvoker(DealsList arg1, RestaurantDisplayModel arg2, Function1 arg4, Function1 arg5, Function1 arg6, ElementModifier arg3, int changed) {
        this.id = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg3 = arg3;
        this.changed = changed;
    }
}
