/*
 * Deferred call to one of two dialog composables that take the same thirteen arguments, picked by
 * kind. Kind 0 calls RowColumnAlignments.dialogLayout and any other kind calls
 * ComposeContentKt.dialog. Both copy every field to a local and pass them in the constructor's
 * order. Apart from the callee, the only difference is the second flag word: dialogLayout gets it
 * through updateChangedFlags, while dialog gets it unchanged.
 */
package app.compose2;

import androidx.compose.ui.graphics.Shape;
import app.network.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.Modifier2;
import window.DialogOptions;

public final class ParameterizedContent implements Function2 {
    /**
     * 0 selects dialogLayout; every other value selects dialog.
     */
    public final int kind;
    public final ComposableLambda content;
    public final Shape shape;
    /**
     * First changed word. Its lowest bit is set before forwarding, so the callee recomposes
     * instead of skipping.
     */
    public final int changedFlags;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final float elevation;
    /**
     * Dialog options, forwarded as the thirteenth argument of either callee.
     */
    public final DialogOptions textStyle;
    /**
     * Second changed word for the callee; it is never ORed with 1.
     */
    public final int changed;
    public final Function0 onAction;
    public final Modifier2 modifier;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;

    public ParameterizedContent(Function0 onAction, ComposableLambda content, Modifier2 modifier, Function2 leading,
            Function2 trailing, Function2 supporting, Shape shape, long containerColor, long contentColor,
            long borderColor, long disabledColor, float elevation, DialogOptions textStyle, int changedFlags, int changed,
            int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.content = content;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0: {
                ((Integer) changedObject).intValue();
                Function0 onAction = this.onAction;
                ComposableLambda content = this.content;
                Modifier2 modifier = this.modifier;
                Function2 leading = this.leading;
                Function2 trailing = this.trailing;
                Function2 supporting = this.supporting;
                Shape shape = this.shape;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                long borderColor = this.borderColor;
                long disabledColor = this.disabledColor;
                float elevation = this.elevation;
                DialogOptions dialogOptions = this.textStyle;
                // Setting the lowest bit marks the call as forced, while the second word only
                // passes through updateChangedFlags.
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.changed);
                RowColumnAlignments.dialogLayout(onAction, content, modifier, leading, trailing, supporting, shape, containerColor, contentColor, borderColor, disabledColor, elevation, dialogOptions, composer, updatedFlags, updatedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedObject).intValue();
                Function0 onAction = this.onAction;
                ComposableLambda content = this.content;
                Modifier2 modifier = this.modifier;
                Function2 leading = this.leading;
                Function2 trailing = this.trailing;
                Function2 supporting = this.supporting;
                Shape shape = this.shape;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                long borderColor = this.borderColor;
                long disabledColor = this.disabledColor;
                float elevation = this.elevation;
                DialogOptions dialogOptions = this.textStyle;
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                // Here the second word reaches dialog exactly as stored.
                ComposeContentKt.dialog(onAction, content, modifier, leading, trailing, supporting, shape, containerColor, contentColor, borderColor, disabledColor, elevation, dialogOptions, composer, updatedFlags, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
