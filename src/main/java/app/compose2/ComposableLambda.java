/*
 * Packs the arguments of one of three composable calls into a Function2, so the call can be made
 * later with only a composer. The branch field picks the target: 0 calls
 * ButtonComponents.FilledButton, 1 calls ButtonComponents.OutlinedButton, and any other value
 * calls EventCategoryMenu. Each call casts the shared Object and Function fields to the types that
 * target expects.
 */
package app.compose2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Chooses the call in invoke and fixes how the untyped fields below are read; it comes from
     * the constructor's last argument.
     */
    public final int branch;
    public final Function0 onClick;
    public final Object content;
    public final boolean enabled;
    public final Object shape;
    public final Object colors;
    public final Object items;
    public final Function body;

    /**
     * The arguments must suit the chosen branch, because invoke casts them without checks. With
     * branch 0, obj3 has to be a ButtonColorSet and obj4 a SizeStyle; any branch above 1 needs
     * Function0 values in obj, obj2 and obj3 and a List in obj4. A mismatch only surfaces as a
     * ClassCastException when invoke runs.
     */
    public ComposableLambda(Function0 function0, Object obj, boolean enabled, Object obj2, Object obj3, Object obj4, Function function, int i, int i2) {
        this.branch = i2;
        this.onClick = function0;
        this.content = obj;
        this.enabled = enabled;
        this.shape = obj2;
        this.colors = obj3;
        this.items = obj4;
        this.body = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                modifiers.Modifier2 buttonModifier = (modifiers.Modifier2) this.content;
                androidx.compose.ui.graphics.w0_2 buttonShape = (androidx.compose.ui.graphics.w0_2) this.shape;
                ButtonColorSet buttonColors = (ButtonColorSet) this.colors;
                SizeStyle sizeStyle = (SizeStyle) this.items;
                composables.ComposableBlock buttonContent = (composables.ComposableBlock) this.body;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = runtime.ComposeUtils.updateChangedFlags(12582961);
                ButtonComponents.FilledButton(this.onClick, buttonModifier, this.enabled, buttonShape, buttonColors, sizeStyle, buttonContent, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                modifiers.Modifier2 outlineModifier = (modifiers.Modifier2) this.content;
                androidx.compose.ui.graphics.w0_2 outlineShape = (androidx.compose.ui.graphics.w0_2) this.shape;
                OutlineColorSet outlineColors = (OutlineColorSet) this.colors;
                androidx.compose.foundation.a0_2 border = (androidx.compose.foundation.a0_2) this.items;
                composables.ComposableBlock outlineContent = (composables.ComposableBlock) this.body;
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = runtime.ComposeUtils.updateChangedFlags(12582961);
                ButtonComponents.OutlinedButton(this.onClick, outlineModifier, this.enabled, outlineShape, outlineColors, border, outlineContent, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Function0 onMenuToggle = (Function0) this.content;
                Function0 isMenuVisible = (Function0) this.shape;
                Function0 toggledOverlayEnabled = (Function0) this.colors;
                List eventCategories = (List) this.items;
                Function1 onMenuVisibilityChange = (Function1) this.body;
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The menu branch passes 1 through updateChangedFlags, rather than the constant
                // used by both button branches.
                int iUpdateChangedFlags3 = runtime.ComposeUtils.updateChangedFlags(1);
                ui.EventCategoryMenuKt.EventCategoryMenu(this.onClick, onMenuToggle, this.enabled, isMenuVisible, toggledOverlayEnabled, eventCategories, onMenuVisibilityChange, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
