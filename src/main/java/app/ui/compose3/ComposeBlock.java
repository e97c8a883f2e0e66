/*
 * Restart lambda that runs a render function again with the modifier, content and flags captured
 * on its last run. ComposeUtils stores one with kind 4, 3, 0 or 1 from renderCompact,
 * renderAdaptive, renderInline and renderBanner, and kind 2 calls IconsKt.renderIconList. The
 * second argument is only checked for null, through getClass.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.modifiers.Modifier2;

import app.network.ComposableLambda;

import app.composer.Composer;
import app.composer.ComposerOps;

public final class ComposeBlock implements Function2 {

    public final int kind;
    public final Modifier2 modifier;
    public final ComposableLambda content;
    public final int flags;

    public ComposeBlock(Modifier2 modifier, ComposableLambda content, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                // The stored flags gain the low bit (value 1), which the render functions pass as
                // the first argument of composer.shouldExecute; flags 18 become 19.
                ComposeUtils.renderInline(modifier, content, composer, ComposerOps.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeUtils.renderBanner(modifier, content, composer, ComposerOps.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                IconsKt.renderIconList(modifier, content, composer, ComposerOps.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                ComposeUtils.renderAdaptive(modifier, content, composer, ComposerOps.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ComposeUtils.renderCompact(modifier, content, composer, ComposerOps.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
