/*
 * Builds one list row in Compose from the state's header text, button text and click callback. It
 * reads theme colors and typography, then builds a modifier chain: click handling with a
 * brand-colored stroke effect, Space2 padding, and semantics. It then opens a LayoutNode with a
 * column measure policy and emits the header text, a spacer and the button text as its children.
 * When the composer allows skipping, the previous output is kept. In both cases a restart lambda
 * is registered so recomposition can call this again.
 */
package app.ui2;

import app.cart4.RewardsLambda;
import app.compose.bridge.ClickConfig;
import app.compose.bridge.ClickableBridge;
import app.compose.core.ComposeUtils;
import app.compose.core.Composer;
import app.compose.core.ComposerCompanion;
import app.compose.core.CompositionLocal;
import app.compose.core.CompositionLocalMap;
import app.compose.core.ScopeUpdate;
import app.compose.node.LayoutNode;
import app.compose.node.UiNode;
import app.compose.state.ScrollState;
import app.compose.text.TextStyle2;
import app.compose.ui.Alignment;
import app.compose.ui.Modifier2;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.ModifierUtils;
import app.compose2.StrokeDefaults;
import app.compose2.StrokeEffect;
import app.compose2.TextKt;
import app.compose3.ComposeComponents;
import app.errors.HashCombiner;
import app.location2.LocationToolbarNoLocationState;
import app.location2.ScreenContentLambda;
import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space0Point5;
import theme.Space2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ListItemComposables {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Renders the header text above the button text in a column that is clickable as a whole.
     */
    public static final void ListItemText(LocationToolbarNoLocationState state, Modifier2 modifier, Composer composer, int i) {
        composer.startRestartGroup(1163645448);
        // Merges the caller's flags with whether state differs from the previous composition;
        // these bits decide below whether the body may be skipped.
        int changed = i | (composer.changed(state) ? 4 : 2) | 48;
        Modifier2 usedModifier;
        // The else branch keeps the node emitted last time via skipToGroupEnd instead of
        // rebuilding it.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            Function0 function0 = state.onClick;
            Object rememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerCompanion.Empty;
            // Reads the remembered slot; while it still holds Empty, a fresh object is created for
            // this pass and handed with the stroke effect to the click modifier.
            ScrollState scrollState = (ScrollState) (rememberedValue == composerEmpty ? HashCombiner.createScrollState(composer) : rememberedValue);
            CompositionLocal colorsLocal = DqThemeKt.ColorsLocal;
            StrokeEffect strokeEffect = StrokeDefaults.create(0.0f, 2, ((DqColorScheme) composer.consume(colorsLocal)).containBrandPrimaryBase, false);
            ClickConfig clickConfig = new ClickConfig(0);
            ModifierCompanion companion = ModifierCompanion.Instance;
            // The chain starts from ModifierCompanion, not from the modifier parameter, so the
            // click area, padding and semantics are fixed by this method.
            Modifier2 paddedModifier = SpacingModifiers.padding(androidx.compose.foundation.e0_2.a(companion, scrollState, strokeEffect, false, null, clickConfig, function0, 12), Space2.Instance, null, 2);
            Object rememberedValue2 = composer.rememberedValue();
            // The semantics lambda is created only while the slot is Empty and then stored, so
            // later passes reuse the same instance.
            if (rememberedValue2 == composerEmpty) {
                rememberedValue2 = new RewardsLambda(12);
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier2 semanticsModifier = ClickableBridge.semantics(paddedModifier, true, (Function1) rememberedValue2);
            androidx.compose.foundation.layout.x_2 columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, Alignment.Start, composer, 48);
            // Key hash, current locals and materialized modifier are gathered first and written
            // into the node once it is started.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier2 materializeModifier = ModifierUtils.materializeModifier(composer, semanticsModifier);
            UiNode.Companion.getClass();
            Function0 function02 = LayoutNode.Constructor;
            composer.startReusableNode();
            // On first composition a new LayoutNode is created; on later passes the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(function02);
            } else {
                composer.useNode();
            }
            // These setters target the node just started, so they must run after createNode or
            // useNode and before any child is emitted.
            ComposeUtils.set(composer, columnMeasurePolicy, LayoutNode.SetMeasurePolicy);
            ComposeUtils.set(composer, currentCompositionLocalMap, LayoutNode.SetResolvedCompositionLocals);
            ComposeUtils.setCompositeKeyHash(composer, hashCode, LayoutNode.SetCompositeKeyHash);
            ComposeUtils.init(composer, LayoutNode.ApplyOnDeactivated);
            ComposeUtils.set(composer, materializeModifier, LayoutNode.SetModifier);
            CompositionLocal typographyLocal = DqThemeKt.TypographyLocal;
            TextStyle2 headerStyle = ((DqTypography2) composer.consume(typographyLocal)).subtitle1;
            // Theme colors and typography are read on every executed pass, so a theme change
            // restyles both lines.
            TextKt.Text(state.headerText, null, ((DqColorScheme) composer.consume(colorsLocal)).textIconNeutralPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 131066);
            ComposeComponents.PaddedSpacer(Space0Point5.Instance, null, null, composer, 6, 6);
            TextStyle2 buttonStyle = ((DqTypography2) composer.consume(typographyLocal)).body1Bold;
            TextKt.Text(state.buttonText, null, ((DqColorScheme) composer.consume(colorsLocal)).textIconBrandPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, buttonStyle, composer, 0, 0, 131066);
            // Closes the node opened by startReusableNode; the two texts and the spacer become its
            // children.
            composer.endNode(true);
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A non-null scope means this call can be rerun; the ScreenContentLambda captures the
        // state, the original flags and the modifier to do so.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScreenContentLambda(state, i, 0, usedModifier);
        }
    }
}
