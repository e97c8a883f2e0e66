/*
 * Provides two composable functions written in the composer's restartable-group form.
 * AnimatedSurface keeps a remembered visibility state and emits nothing while both its current and
 * target values are false. Otherwise it displays a Surface2 positioned by a remembered
 * CanvasModifier, with the caller's content wrapped in a composable lambda. ThemedSurface resolves
 * a color scheme cached on the theme settings and delegates rendering to UserRepository.render.
 * Each function registers a restart block capturing its resolved arguments, so recomposition
 * re-enters with those values.
 */
package app.compose2;

import androidx.compose.foundation.l2_2;
import androidx.compose.foundation.layout.t1_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.w0_2;
import androidx.compose.ui.graphics.w_2;
import app.compose.VisibilityState;
import app.network.ComposableLambda;
import app.network.StateUtils;
import app.modifier.Modifier2;
import app.runtime.ComposerCompanion;
import app.runtime.Composer;
import app.runtime.MutableState;
import app.runtime.MutableStateImpl;
import app.runtime.ScopeUpdate;
import app.support.CanvasModifier;
import app.tokens.ColorTokens;
import app.tokens.ThemeTokens;
import app.unit.Density;
import app.window.Surface2;
import app.window.SurfaceColors;

import kotlin.jvm.functions.Function0;

public abstract class SurfaceContent {
    /**
     * Shared value for surfaceColors when AnimatedSurface fills in defaults.
     */
    public static final SurfaceColors DefaultSurfaceStyle = new SurfaceColors(true, 14);

    public static final void AnimatedSurface(boolean visible, Function0 onDismiss, Modifier2 modifier, long offset, l2_2 scrollState, SurfaceColors surfaceColors, w0_2 shape, long containerColor, float tonalElevation, float shadowElevation, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1725609375);
        int dirty;
        // Each parameter owns a pair of dirty bits. When the caller has not already decided, the
        // composer is asked whether the value changed, setting the higher bit of the pair for
        // changed and the lower for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedFlag(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // The remaining parameters are not compared; their bits are set to fixed values that
        // depend only on the caller's flags.
        int dirty2 = dirty | 3072;
        if ((changed & 24576) == 0) {
            dirty2 = dirty | 11264;
        }
        int dirty3 = 196608 | dirty2;
        if ((1572864 & changed) == 0) {
            dirty3 = 720896 | dirty2;
        }
        int dirty4 = ((12582912 & changed) == 0 ? dirty3 | 4194304 : dirty3) | 905969664;
        SurfaceColors surfaceColors2;
        l2_2 scrollState2;
        w0_2 shape2;
        // Work runs only when shouldExecute agrees, based on the lowest dirty bit and a masked
        // comparison of the flags; otherwise the group is skipped and the arguments are kept as
        // passed.
        if (composer.shouldExecute(dirty4 & 1, (306783379 & dirty4) != 306783378)) {
            composer.startDefaults();
            int dirty5;
            // When the caller's lowest changed bit is set and defaults are still valid, the
            // defaults are skipped and the passed values are used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                scrollState2 = scrollState;
                shape2 = shape;
                dirty5 = dirty4 & -33087489;
                surfaceColors2 = surfaceColors;
            } else {
                // On the default path, offset, scroll state, shape, container color, both
                // elevations and surface colors are all replaced by theme or fixed values.
                float zero = 0;
                // Packs two zero floats into one long offset.
                offset = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(zero) & 4294967295L;
                scrollState2 = androidx.compose.foundation.q_2.l(composer);
                float defaultElevation = OptionModifier.elevation;
                shape2 = BrushStyles.brushFor(ThemeTokens.containerShape, composer);
                containerColor = ColorSchemeProvider.colorFor(ThemeTokens.containerColor, composer);
                tonalElevation = OptionModifier.elevation;
                shadowElevation = OptionModifier.shadowElevation;
                surfaceColors2 = DefaultSurfaceStyle;
                dirty5 = dirty4 & -33087489;
            }
            composer.endDefaults();
            // The visibility state is created once with a false value and kept across
            // recompositions in the composer's remembered slot.
            Object visibilityValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (visibilityValue == empty) {
                visibilityValue = new VisibilityState(Boolean.FALSE);
                composer.updateRememberedValue(visibilityValue);
            }
            VisibilityState visibilityState = (VisibilityState) visibilityValue;
            // The target is updated from visible on every composition, while currentState is not
            // written here.
            Boolean target = visible;
            ((MutableStateImpl) visibilityState.targetState).setValue(target);
            // When both current and target are false, an empty replace group is emitted, so a
            // surface that is neither shown nor becoming shown composes nothing.
            if (!(Boolean) ((MutableStateImpl) visibilityState.currentState).getValue() && !(Boolean) ((MutableStateImpl) visibilityState.targetState).getValue()) {
                composer.startReplaceGroup(1166965571);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1165905588);
                Object colorValue = composer.rememberedValue();
                if (colorValue == empty) {
                    long initialColor = a1_2.b;
                    colorValue = androidx.compose.runtime.d_2.j(new a1_2(initialColor));
                    composer.updateRememberedValue(colorValue);
                }
                MutableState colorState = (MutableState) colorValue;
                Density density = (Density) composer.consume(androidx.compose.ui.platform.t1_2.h);
                // The CanvasModifier is rebuilt when density changes or the masked dirty flags
                // match; otherwise the remembered one, with its AnimationListener on the shared
                // color state, is reused.
                boolean invalid = (dirty5 & 7168) == 2048 | composer.changed(density);
                Object positionValue = composer.rememberedValue();
                if (invalid || positionValue == empty) {
                    positionValue = new CanvasModifier(offset, density, new AnimationListener(colorState, 0));
                    composer.updateRememberedValue(positionValue);
                }
                // The content runs inside a composable lambda together with the visibility and
                // color states, and selected dirty bits are shifted and masked into the flags
                // passed to Surface2.display.
                Surface2.display((CanvasModifier) positionValue, onDismiss, surfaceColors2, StateUtils.composableLambda(-917492520, new IdleState(modifier, visibilityState, colorState, scrollState2, shape2, containerColor, tonalElevation, shadowElevation, content), composer), composer, dirty5 >> 9 & 896 | (dirty5 & 112 | 3072), 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            scrollState2 = scrollState;
            surfaceColors2 = surfaceColors;
            shape2 = shape;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block gets the resolved scroll state, colors and shape, but the original
            // changed flags.
            scopeUpdate.updateBlock = new ContentWrapperLambda(visible, onDismiss, modifier, offset, scrollState2, surfaceColors2, shape2, containerColor, tonalElevation, shadowElevation, content, changed);
        }
    }

    public static final void ThemedSurface(ComposableLambda content, Function0 onClick, Modifier2 modifier, boolean enabled, ColorScheme2 colorScheme2, t1_2 padding, Composer composer, int changed) {
        composer.startRestartGroup(-532959117);
        // Only onClick and modifier are compared; the other parameters get fixed dirty bits
        // through the constant mask.
        int dirty = changed | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 113994752;
        ColorScheme2 colorScheme22;
        t1_2 padding2;
        if (composer.shouldExecute(dirty & 1, (38347923 & dirty) != 38347922)) {
            composer.startDefaults();
            int dirty2;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty2 = dirty & -3670017;
                colorScheme22 = colorScheme2;
                padding2 = padding;
            } else {
                float defaultElevation = OptionModifier.elevation;
                // The default scheme is built once per ThemeSettings from item and icon color
                // tokens, with disabled colors derived by applying their alpha tokens, and is then
                // cached in cachedItemColors for later calls.
                ThemeSettings themeSettings = (ThemeSettings) composer.consume(ColorSchemeProvider.localColorScheme);
                colorScheme22 = themeSettings.cachedItemColors;
                if (colorScheme22 == null) {
                    colorScheme22 = new ColorScheme2(ColorSchemeProvider.fromToken(themeSettings, ColorTokens.itemTextColor), ColorSchemeProvider.fromToken(themeSettings, ColorTokens.leadingIconColor), ColorSchemeProvider.fromToken(themeSettings, ColorTokens.trailingIconColor),
                            w_2.b(ColorSchemeProvider.fromToken(themeSettings, ColorTokens.disabledTextColor), ColorTokens.disabledTextAlpha),
                            w_2.b(ColorSchemeProvider.fromToken(themeSettings, ColorTokens.disabledLeadingIconColor), ColorTokens.disabledLeadingIconAlpha),
                            w_2.b(ColorSchemeProvider.fromToken(themeSettings, ColorTokens.disabledTrailingIconColor), ColorTokens.disabledTrailingIconAlpha));
                    themeSettings.cachedItemColors = colorScheme22;
                }
                dirty2 = dirty & -3670017;
                padding2 = OptionModifier.padding;
                // On the default path enabled is forced to true, and padding comes from
                // OptionModifier.
                enabled = true;
            }
            composer.endDefaults();
            UserRepository.render(content, onClick, modifier, enabled, colorScheme22, padding2, composer, 268435454 & dirty2);
        } else {
            composer.skipToGroupEnd();
            colorScheme22 = colorScheme2;
            padding2 = padding;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ComposerConstants(content, onClick, modifier, enabled, colorScheme22, padding2, changed);
        }
    }
}
