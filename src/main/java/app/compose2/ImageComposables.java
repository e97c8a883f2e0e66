/*
 * Provides three icon composables that all draw through ImageIconWithTint. ImageIcon remembers an
 * IconDrawLambda, attaches it to a default modifier, and calls ImageIconWithTint with a fixed
 * color. VectorIcon turns an ImageVectorHolder into a painter with VectorPainterFactory and reads
 * its color from AnalyticsTracker.contentColorLocal. ImageIconWithTint works out the remembered
 * color filter and the semantics label, then picks a size modifier. Each method follows the same
 * composer protocol: start a restart group, build a dirty mask, either run or skip to the group
 * end, and then register a restart lambda.
 */
package app.compose2;

import androidx.compose.ui.graphics.vector.VectorPainter;
import app.compose.bridge.SemanticsHelper;
import app.support.StringArgAction;
import geometry.SizeUtils;
import kotlin.jvm.functions.Function1;
import layout.ContentScales;
import painter.PainterResource;
import restart.RestartLambda;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ScopeUpdate;
import tokens.Sizes;
import ui.Modifier2;
import ui.ModifierCompanion;
import vector.ImageVectorHolder;
import vector.VectorPainterFactory;

// Icon composables: a painter icon drawn through a remembered draw lambda, a painter
// icon with an explicit tint, and an image vector icon.
public abstract class ImageComposables {

    // Size modifier used when the painter has no usable intrinsic size.
    public static final Modifier2 defaultIconModifier =
            androidx.compose.foundation.layout.h2_2.m(
                    ModifierCompanion.DEFAULT,
                    Sizes.ICON_SIZE);

    /**
     * The changed mask uses a 3-bit slot per parameter, starting at bit 1. The painter uses bits
     * 1-3, the next slot bits 4-6, contentDescription bits 7-9 and the fourth slot bits 10-12. Bit
     * 0 forces execution.
     */
    public static final void ImageIcon(PainterResource painter, String contentDescription, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1755070997);
        int dirty;
        // A slot is compared only when the caller left it at 0. Otherwise the caller's bits are
        // kept. A comparison stores 4 when the value changed and 2 when it is the same, shifted
        // into that slot.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) dirty |= composer.changedInstance(null) ? 32 : 16;
        // The fourth slot is always set to 3072, so it never causes re-execution on its own.
        dirty = ((changed & 384) == 0 ? dirty | (composer.changed(contentDescription) ? 256 : 128) : dirty) | 3072;
        Modifier2 resultModifier;
        // The call skips only when bits 1, 4, 7 and 10 are all set and bit 0 is clear. For
        // example, 2+16+128+1024 = 1170 skips. A changed painter gives 4+16+128+1024 = 1172, which
        // masks to 1168 and runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            long color = androidx.compose.ui.graphics.w_2.j;
            boolean drawChanged = composer.changedInstance(null);
            Object value = composer.rememberedValue();
            // The draw lambda is created once per slot, unless the null comparison on the line
            // above reports a change.
            if (drawChanged || value == ComposerCompanion.EMPTY) {
                value = new IconDrawLambda(6);
                composer.updateRememberedValue(value);
            }
            Function1 draw = (Function1) value;
            ModifierCompanion mod = ModifierCompanion.DEFAULT;
            ImageIconWithTint(
                    painter,
                    contentDescription,
                    androidx.compose.ui.draw.g_2.e(mod, draw),
                    color,
                    composer,
                    dirty >> 3 & 112 | (dirty & 14 | 3072),
                    0
            );
            resultModifier = mod;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda is only installed when endRestartGroup returns a scope. It
            // captures the modifier actually used: DEFAULT when the body ran, and the caller's
            // modifier when the body was skipped.
            scope.updateBlock = new RestartLambda(painter, contentDescription, resultModifier, changed, 8);
        }
    }

    /**
     * In the defaults mask, bit 4 replaces modifier with DEFAULT, and bit 8 replaces contentColor
     * with the value of AnalyticsTracker.contentColorLocal. A set default also stops the matching
     * argument from being compared.
     */
    public static final void ImageIconWithTint(
            PainterResource painter, String contentDescription, Modifier2 modifier,
            long contentColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2142239481);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) dirty |= composer.changed(contentDescription) ? 32 : 16;
        if ((defaults & 4) != 0) dirty |= 384;
        else if ((changed & 384) == 0) dirty |= composer.changed(modifier) ? 256 : 128;
        // When default bit 8 is set, the color is never compared and its slot is marked as
        // unchanged (1024).
        if ((changed & 3072) == 0) dirty |= (defaults & 8) == 0 && composer.changedLong(contentColor) ? 2048 : 1024;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.startDefaults();
            Modifier2 mod = ModifierCompanion.DEFAULT;
            // Bit 0 together with still-valid defaults means the defaults were already applied in
            // an earlier composition, so the default block is skipped. Only the color slot is
            // cleared, because the consumed color may differ.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) dirty &= -7169;
            } else {
                if ((defaults & 4) != 0) modifier = mod;
                if ((defaults & 8) != 0) {
                    contentColor = ((androidx.compose.ui.graphics.w_2) composer.consume(AnalyticsTracker.contentColorLocal)).a;
                    // Masking with -7169 clears bits 10-12, the color slot, because the color now
                    // comes from the composition local rather than the caller.
                    dirty &= -7169;
                }
            }
            composer.endDefaults();
            // The remembered color filter is rebuilt only when contentColor is reported or
            // detected as changed, or when the slot is still empty.
            boolean cond = (dirty & 7168 ^ 3072) > 2048 && composer.changedLong(contentColor) || (dirty & 3072) == 2048;
            Object value = composer.rememberedValue();
            if (cond || value == ComposerCompanion.EMPTY) {
                // A contentColor that matches w_2.j gives a null filter, so the painter is drawn
                // untinted. Any other color builds a new o_2 from the color.
                if (!androidx.compose.ui.graphics.w_2.c(contentColor, androidx.compose.ui.graphics.w_2.j)) {
                    value = new androidx.compose.ui.graphics.o_2(5, contentColor);
                } else {
                    value = null;
                }
                composer.updateRememberedValue(value);
            }
            androidx.compose.ui.graphics.x_2 colorFilter = (androidx.compose.ui.graphics.x_2) value;
            Modifier2 label;
            if (contentDescription != null) {
                composer.startGroup(-536990979);
                // The semantics block is rebuilt when the contentDescription slot reads 32,
                // meaning changed. Keeping the empty group in the null branch gives both branches
                // a stable group structure.
                boolean cond2 = (dirty & 112) == 32;
                Object semantics = composer.rememberedValue();
                if (cond2 || semantics == ComposerCompanion.EMPTY) {
                    semantics = new StringArgAction(contentDescription, 8);
                    composer.updateRememberedValue(semantics);
                }
                label = SemanticsHelper.semantics(mod, false, (Function1) semantics);
                composer.endGroup(false);
            } else {
                composer.startGroup(-536832197);
                composer.endGroup(false);
                label = mod;
            }
            // Fall back to the default size when the intrinsic size is unspecified or infinite.
            if (!SizeUtils.sameSize(painter.getIntrinsicSize_NH_jbRc(), 9205357640488583168L)) {
                // The intrinsic size packs two floats into a long: the high 32 bits hold the width
                // and the low 32 bits the height.
                long size = painter.getIntrinsicSize_NH_jbRc();
                // The default size is used only when both dimensions are infinite. For example, an
                // infinite width with a height of 24 keeps the painter's own size.
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (size & 4294967295L)))) {
                    mod = defaultIconModifier;
                }
            } else {
                mod = defaultIconModifier;
            }
            // The caller's modifier comes first, then the size modifier, and the semantics label
            // is appended after the painter step.
            Modifier2 bg = modifier.then(mod);
            Modifier2 img = androidx.compose.ui.draw.g_2.g(
                    bg,
                    painter,
                    null,
                    ContentScales.Fit,
                    0.0f,
                    colorFilter,
                    22
            ).then(label);
            androidx.compose.foundation.layout.n_2.a(img, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconRecomposeLambda(painter, contentDescription, modifier, contentColor, changed, defaults, 1);
        }
    }

    /**
     * Always sets the color slot to 1024 and, whenever defaults are applied, takes contentColor
     * from contentColorLocal whatever bit 8 says. As a result, the contentColor argument only
     * matters while the defaults block is being skipped.
     */
    public static final void VectorIcon(
            ImageVectorHolder icon, String contentDescription, Modifier2 modifier,
            long contentColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-126890956);
        // The icon is always compared, whatever the caller's icon slot holds.
        int dirty = changed | (composer.changed(icon) ? 4 : 2);
        if ((changed & 48) == 0) dirty |= composer.changed(contentDescription) ? 32 : 16;
        if ((defaults & 4) != 0) dirty |= 384;
        else dirty |= composer.changed(modifier) ? 256 : 128;
        dirty |= 1024;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.startDefaults();
            Modifier2 mod = ModifierCompanion.DEFAULT;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty &= -7169;
            } else {
                if ((defaults & 4) != 0) modifier = mod;
                // The color local is read on every defaults pass, not only when default bit 8 is
                // set.
                contentColor = ((androidx.compose.ui.graphics.w_2) composer.consume(AnalyticsTracker.contentColorLocal)).a;
                dirty &= -7169;
            }
            composer.endDefaults();
            // The contentDescription (112) and modifier (896) slots sit at the same positions in
            // both methods, so they are copied without shifting. The painter slot comes from
            // VectorPainter.$stable. Defaults are 0 because modifier and color are already
            // resolved here.
            ImageIconWithTint(
                    VectorPainterFactory.rememberPainter(icon, composer),
                    contentDescription,
                    modifier,
                    contentColor,
                    composer,
                    VectorPainter.$stable | dirty & 112 | dirty & 896,
                    0
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconRecomposeLambda(icon, contentDescription, modifier, contentColor, changed, defaults, 0);
        }
    }
}
