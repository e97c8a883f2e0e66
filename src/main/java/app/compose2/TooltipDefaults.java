/*
 * Tooltip building blocks: fixed spacing constants, a popup surface that fills in token-based
 * defaults, a box that connects a tooltip to its anchor content, and a remembered TooltipState.
 * TooltipBox creates and remembers a TooltipPopupState and a MutableState and wraps both the
 * anchor and the tooltip content. It passes them to MaterialUtils.basicTooltipBox, together with a
 * transition driven by the tooltip state. Both composables store a block on the scope the composer
 * returns, capturing their arguments so they can be composed again.
 */
package app.compose2;

import androidx.compose.ui.graphics.Shape;
import app.compose.Animatable4;
import app.compose.TransitionHelper;
import app.network.ComposableLambda;
import app.network.StateUtils;
import app.ui.compose.DispatchLambda;
import material.GlobalMutex;
import material.MaterialUtils;
import popup.TooltipBoxRestart;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import runtime.ScopeUpdate;
import tokens.TooltipTokens;
import ui.Modifier2;
import ui.ModifierCompanion;
import window.PositionProvider;

public abstract class TooltipDefaults {
    public static final float SmallSpacing;
    public static final float MediumSpacing;
    public static final float LargeSpacing;
    public static final androidx.compose.foundation.layout.v1_2 ContentPadding;

    static {
        SmallSpacing = 4;
        MediumSpacing = 24;
        LargeSpacing = 40;
        float horizontalPadding = 8;
        // The padding is built from 8, 4, 8, 4, alternating the local 8 with SmallSpacing.
        ContentPadding = new androidx.compose.foundation.layout.v1_2(horizontalPadding, SmallSpacing, horizontalPadding, SmallSpacing);
    }

    public static final void TooltipPopup(TooltipPopupState tooltipPopupState, Modifier2 modifier, float width, Shape shape, long contentColor, long containerColor, float tonalElevation, float shadowElevation, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-343758958);
        // change-tracking bits for the parameters
        int dirty;
        // Zero in bits 1-2 means the caller gave no answer for tooltipPopupState. Bit 3 then
        // chooses between changed and changedInstance, and the result sets 4 for changed or 2 for
        // same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(tooltipPopupState) : composer.changedInstance(tooltipPopupState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The remaining slots get fixed patterns instead of comparisons. Some extra bits are added
        // only when the caller left that slot clear; for example, 0x2000 is added when 0x6000 is
        // clear.
        int dirty2 = dirty | 0xdb0;
        if ((changed & 0x6000) == 0) {
            dirty2 = dirty | 0x2db0;
        }
        if ((0x30000 & changed) == 0) {
            dirty2 |= 0x10000;
        }
        int dirty3 = 0x6c00000 | ((0x180000 & changed) == 0 ? dirty2 | 0x80000 : dirty2);
        if ((0x30000000 & changed) == 0) {
            // The content lambda's slot is bits 28-29: 0x20000000 for a new instance, 0x10000000
            // for the same one.
            dirty3 |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Modifier2 modifier2;
        Shape shape2;
        // 0x12492492 sets the same-bit of every slot. Because bit 0 is in the mask too, the body
        // is skipped only when nothing is forced and every slot reports same.
        if (composer.shouldExecute(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
            composer.startDefaults();
            int dirty4;
            // A forced restart with valid defaults keeps the passed values, which are the defaults
            // resolved on the first run and captured by the restart block below.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty4 = dirty3 & ~0x3fe000;
                modifier2 = modifier;
                shape2 = shape;
            } else {
                // Otherwise width, shape, both colors, the modifier and both elevations are all
                // set from TooltipMetrics, TooltipTokens and zeros, regardless of what was passed.
                width = TooltipMetrics.contentSize;
                shape2 = ShapeResolver.fromToken(TooltipTokens.containerShape, composer);
                contentColor = ColorResolver.fromToken(TooltipTokens.contentColor, composer);
                containerColor = ColorResolver.fromToken(TooltipTokens.containerColor, composer);
                // Both branches clear bits 13 to 21 (~0x3fe000), leaving those slots unknown to
                // the surface call.
                dirty4 = dirty3 & ~0x3fe000;
                modifier2 = ModifierCompanion.INSTANCE;
                tonalElevation = 0;
                shadowElevation = 0;
            }
            composer.endDefaults();
            // An empty replace group with a fixed key: it emits nothing but still takes a position
            // in the group structure.
            composer.startReplaceGroup(-1719831991);
            composer.end(false);
            ComposableLambda sectionContent = StateUtils.remember(-1573998995, new ContentSectionLambda(width, contentColor, content), composer);
            // Shifting by 9 moves slots three parameter positions down. Only the slots under
            // 0xe000 and 0x70000 are kept for the surface call, together with the fixed 0xc00000.
            int shifted = dirty4 >> 9;
            SurfaceComposable.surface(modifier2, shape2, containerColor, 0L, tonalElevation, shadowElevation, null, sectionContent, composer, 0xe000 & shifted | 0xc00000 | shifted & 0x70000, 72);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            shape2 = shape;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The block captures the resolved defaults and the caller's original changed value.
            scopeUpdate.block = new TooltipPopupLambda(tooltipPopupState, modifier2, width, shape2, contentColor, containerColor, tonalElevation, shadowElevation, content, changed);
        }
    }

    public static final void TooltipBox(PositionProvider positionProvider, ComposableLambda tooltipContent, TooltipState tooltipState, Modifier2 modifier, boolean focusable, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-293753984);
        // change-tracking bits for the parameters
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // tooltipContent's slot is bits 4-5: 32 for a new instance, 16 for the same one.
            dirty |= composer.changedInstance(tooltipContent) ? 32 : 16;
        }
        // tooltipState uses bits 7-8 (256 or 128) and is compared with changed or changedInstance
        // depending on bit 9. The slots after it get the fixed pattern 0xdb6c00.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (((changed & 0x200) == 0 ? composer.changed(tooltipState) : composer.changedInstance(tooltipState)) ? 256 : 128) : dirty) | 0xdb6c00;
        if ((0x6000000 & changed) == 0) {
            // The anchor content's slot is bits 25-26: 0x4000000 for a new instance, 0x2000000 for
            // the same one.
            dirty2 |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        Modifier2 modifier2;
        // Skips only when bit 0 is clear and every slot has its same-bit set, which is the pattern
        // 0x2492492.
        if (composer.shouldExecute(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            // The transition is driven by tooltipState.transitionState and later handed to the
            // tooltip content lambda.
            Animatable4 transition = TransitionHelper.rememberTransition(tooltipState.transitionState, "tooltip transition", composer, 48);
            Object rememberedState = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // Created once, on the first composition when the composer returns EMPTY, and reused
            // afterwards. The same MutableState reaches the anchor wrapper.
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.d_2.j(null);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            Object rememberedPopupState = composer.rememberedValue();
            if (rememberedPopupState == empty) {
                new MutableStateAction(mutableState, 3);
                // The popup state is likewise created only once and shared with the tooltip
                // content lambda.
                rememberedPopupState = new TooltipPopupState();
                composer.updateRememberedValue(rememberedPopupState);
            }
            TooltipPopupState tooltipPopupState = (TooltipPopupState) rememberedPopupState;
            ComposableLambda wrappedContent = StateUtils.remember(-23901870, new DispatchLambda(10, mutableState, content), composer);
            // The forwarded changed bits keep this function's slots in place and add the fixed
            // bits 0x6000030.
            MaterialUtils.basicTooltipBox(positionProvider, StateUtils.remember(-527401546, new TooltipContentLambda(transition, tooltipContent, tooltipPopupState), composer), tooltipState, wrappedContent, composer,
                    dirty2 & 0xe | 0x6000030 | dirty2 & 0x380 | dirty2 & 0x1c00 | 0xe000 & dirty2 | 0x70000 & dirty2 | 0x380000 & dirty2
                    | dirty2 & 0x1c00000);
            modifier2 = ModifierCompanion.INSTANCE;
            focusable = true;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TooltipBoxRestart(positionProvider, tooltipContent, tooltipState, modifier2, focusable, content, changed);
        }
    }

    public static final TooltipState rememberTooltipState(Composer composer) {
        androidx.compose.foundation.x1_2 mutex = GlobalMutex.mutex;
        boolean changed = composer.changed(false) | composer.changed(mutex);
        Object remembered = composer.rememberedValue();
        // A new TooltipState is made on the first composition, or when the composer reports a
        // change in the constant false or in the shared GlobalMutex.mutex. Otherwise the
        // remembered one is returned.
        if (changed || remembered == ComposerCompanion.EMPTY) {
            remembered = new TooltipState(mutex);
            composer.updateRememberedValue(remembered);
        }
        return (TooltipState) remembered;
    }
}
