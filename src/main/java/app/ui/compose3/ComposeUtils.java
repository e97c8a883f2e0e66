/*
 * Composes a floating-host UI in four variants that share one flag scheme. Each render function
 * opens a restart group with its own fixed key and fills the changed bits of its parameters: 2 or
 * 4 for the first, 16 or 32 for the second, 128 or 256 for a third. It runs its body only when
 * composer.shouldExecute allows, and registers a ComposeBlock so that a restart repeats the same
 * call. renderAdaptive picks a variant by whether localPatternState and localHost are set, while
 * renderCompact and renderBanner remember their state and a host, then provide locals around their
 * content.
 */
package app.ui.compose3;

import android.view.View;

import app.compose.AndroidCompositionLocals_androidKt;

import app.composer.Composer;
import app.composer.ComposerCompanion;
import app.composer.ComposerEmpty;
import app.composer.ComposerOps;
import app.composer.CompositionContext;
import app.composer.EffectRunner;
import app.composer.MutableState;
import app.composer.ProvidedValue;
import app.composer.ScopeUpdate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mfa.ContentLambda;

import app.measure.MeasurePolicy;

import app.rewards.ui2.ToggleStateAction;

import app.colors.SurfaceColors;

import app.ui.deals.ComposeGlobUtils;

import app.nodes.ComposableLambdas;
import app.nodes.ComposableSingletons;

import app.modifiers.Alignment;
import app.modifiers.ModifierUtils;
import app.modifiers.Modifier2;

import app.network.ComposableLambda;
import app.network.StateUtils;

import app.blocks.ContentBlock;

import app.patterns.PatternLocals;
import app.patterns.PatternState;

import app.navigation.ScreenLambda;

public abstract class ComposeUtils {

    public static final ComposableLambda compactStyle;
    public static final ComposableLambda adaptiveStyle;

    static {
        ContentBlock compactContent = new ContentBlock(1);
        compactStyle = new ComposableLambda(compactContent, 636288403, false);
        ContentBlock adaptiveContent = new ContentBlock(2);
        adaptiveStyle = new ComposableLambda(adaptiveContent, -1357803046, false);
    }

    public static final void renderCompact(Modifier2 modifier, ComposableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(790527681);
        int f = flags;
        // A slot of 0 means the caller gave no change information, so the composer is asked; a
        // nonzero slot from the caller is kept as it is.
        if ((flags & 6) == 0) {
            int bit = composer.changed(modifier) ? 4 : 2;
            f |= bit;
        }
        if ((flags & 48) == 0) {
            int bit = composer.changedInstance(content) ? 32 : 16;
            f |= bit;
        }
        // Within mask 19, bits 2 and 16 alone mean that modifier and content are both known
        // unchanged and the low bit is clear, so the body may be skipped; a changed modifier sets
        // 4 instead of 2 and forces the body to run.
        boolean shouldCompose = (19 & f) != 18;
        if (composer.shouldExecute(f & 1, shouldCompose)) {
            // Remembered slots are read in call order, so these blocks must keep their order
            // across recompositions; each value is created only while its slot still holds
            // ComposerCompanion.empty.
            Object boxed = composer.rememberedValue();
            Object composerEmpty = ComposerCompanion.empty;
            if (boxed == composerEmpty) {
                boxed = androidx.compose.runtime.d_2.i(null, ComposerEmpty.defaultPolicy);
                composer.updateRememberedValue(boxed);
            }
            MutableState visible = (MutableState) boxed;
            boxed = composer.rememberedValue();
            if (boxed == composerEmpty) {
                boxed = new ToggleStateAction(visible, 9);
                composer.updateRememberedValue(boxed);
            }
            Function0 onToggle = (Function0) boxed;
            SurfaceColors iconColors = IconsKt.iconColors;
            // renderCompact sets up both locals itself: adaptiveStyle goes to
            // rememberPatternState, and the toggle action goes to rememberFloatingHost.
            PatternState bridge = ComposeGlobUtils.rememberPatternState(adaptiveStyle, composer, /* flags= */ 6);
            ComposeHost host = rememberFloatingHost(onToggle, composer, /* flags= */ 2);
            ProvidedValue[] providers = new ProvidedValue[]{
                PatternLocals.localHost.provides(host), PatternLocals.localPatternState.provides(bridge)
            };
            ComposableLambda content2 = StateUtils.remember(
                    1070596993,
                    new ContentLambda(modifier, visible, content, bridge, onToggle),
                    composer
            );
            // Both provided values and the remembered ContentLambda go together to
            // ComposerOps.provideAll, with fixed flags 56.
            ComposerOps.provideAll(providers, content2, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The block gets the caller's flags rather than f, and kind 4, so a restart calls
            // renderCompact again.
            scopeUpdate.updateBlock = new ComposeBlock(modifier, content, flags, 4);
        }
    }

    public static final void renderAdaptive(Modifier2 modifier, ComposableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(155925518);
        int f = flags;
        if ((flags & 6) == 0) {
            int bit = composer.changed(modifier) ? 4 : 2;
            f |= bit;
        }
        if ((flags & 48) == 0) {
            int bit = composer.changedInstance(content) ? 32 : 16;
            f |= bit;
        }
        boolean shouldCompose = (19 & f) != 18;
        if (composer.shouldExecute(f & 1, shouldCompose)) {
            // The branch taken depends only on whether each local is non-null at this point in the
            // tree.
            boolean usesPattern = composer.consume(PatternLocals.localPatternState) != null;
            boolean usesBridge = composer.consume(PatternLocals.localHost) != null;
            if (usesPattern && usesBridge) {
                // Each branch opens a replace group with its own key, so when the locals change,
                // the old branch's group is replaced rather than reused.
                composer.startReplaceGroup(-1977187922);
                Alignment alignment = Alignment.defaultAlignment;
                boolean fillMaxWidth = true;
                final MeasurePolicy boxMeasure = androidx.compose.foundation.layout.n_2.d(
                        alignment,
                        fillMaxWidth
                );
                long packed = composer.compoundKeyHash;
                // Folds the 64-bit key hash into an int by XOR of its two halves;
                // 0x0000000100000002 becomes 3.
                int componentHash = (int) (packed ^ (packed >>> 32));
                CompositionContext compositionContext = composer.currentContext();
                Modifier2 resolved = ModifierUtils.materialize(composer, modifier);
                ComposableSingletons.Companion.getClass();
                Function0 applierFactory = ComposableLambdas.nodeFactory;
                composer.startReusableNode();
                // A new node is created while the composer is inserting, and the existing node is
                // reused otherwise; its setters then run in this fixed order before content runs.
                if (composer.inserting) {
                    composer.createNode(applierFactory);
                } else {
                    composer.useNode();
                }
                ComposerOps.updateNode(composer, boxMeasure, ComposableLambdas.setMeasurePolicy);
                ComposerOps.updateNode(composer, compositionContext, ComposableLambdas.setLocals);
                ComposerOps.updateNodeInt(composer, componentHash, ComposableLambdas.setKeyHash);
                ComposerOps.applyNode(composer, ComposableLambdas.applyUpdate);
                ComposerOps.updateNode(composer, resolved, ComposableLambdas.setModifier);
                // Moves the content slot (bits 4 to 6) down to the first slot for content's own
                // call; f 18 gives 2, so content sees its slot as unchanged.
                int sanitized = (f >> 3) & 0b1110;
                content.invoke(composer, sanitized);
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (usesPattern) {
                composer.startReplaceGroup(-1976997706);
                // Masking with 126 drops the low bit but keeps both filled slots, so the callee
                // does not query the composer again.
                renderInline(modifier, content, composer, 0b1111110 & f);
                composer.endGroup(false);
            } else if (usesBridge) {
                composer.startReplaceGroup(-1976846922);
                IconsKt.renderIconList(modifier, content, composer, f & 0b1111110);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1976716505);
                renderCompact(modifier, content, composer, f & 0b1111110);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ComposeBlock(modifier, content, flags, 3);
        }
    }

    public static final void renderInline(Modifier2 modifier, ComposableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(2064964257);
        int f = flags;
        if ((flags & 6) == 0) {
            int bit = composer.changed(modifier) ? 4 : 2;
            f |= bit;
        }
        if ((flags & 48) == 0) {
            int bit = composer.changedInstance(content) ? 32 : 16;
            f |= bit;
        }
        boolean shouldCompose = (19 & f) != 18;
        if (composer.shouldExecute(f & 1, shouldCompose)) {
            // Keeps the modifier slot, fills the middle slot with 48 so that renderBanner skips
            // its check of null, and shifts content's bits 4 to 6 up to 7 to 9; the low bit is not
            // passed on. f 18 gives 178, which renderBanner then treats as unchanged, since 178 &
            // 147 is 146.
            int shadowLevel = ((f & 0b1110) | 48) | ((f << 3) & 0b1110000000);
            renderBanner(modifier, content, composer, shadowLevel);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ComposeBlock(modifier, content, flags, 0);
        }
    }

    public static final void renderBanner(Modifier2 modifier, ComposableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(771959668);
        int f = flags;
        if ((flags & 6) == 0) {
            int bit = composer.changed(modifier) ? 4 : 2;
            f |= bit;
        }
        if ((flags & 48) == 0) {
            int bit = composer.changedInstance(null) ? 32 : 16;
            f |= bit;
        }
        if ((flags & 384) == 0) {
            int bit = composer.changedInstance(content) ? 256 : 128;
            f |= bit;
        }
        // Mask 147 covers the low bit and the first bit of each of the three slots, and 146 means
        // all three slots are known unchanged.
        boolean shouldCompose = (f & 0b10010011) != 146;
        if (composer.shouldExecute(f & 1, shouldCompose)) {
            Object boxed = composer.rememberedValue();
            Object composerEmpty = ComposerCompanion.empty;
            if (boxed == composerEmpty) {
                boxed = androidx.compose.runtime.d_2.i(null, ComposerEmpty.defaultPolicy);
                composer.updateRememberedValue(boxed);
            }
            MutableState visible = (MutableState) boxed;
            boxed = composer.rememberedValue();
            if (boxed == composerEmpty) {
                // Follows the same remembered-state pattern as renderCompact, but the toggle
                // action is built with 8 instead of 9, and only localHost is provided, around a
                // remembered ScreenLambda.
                boxed = new ToggleStateAction(visible, 8);
                composer.updateRememberedValue(boxed);
            }
            Function0 onToggle = (Function0) boxed;
            ComposeHost host = rememberFloatingHost(onToggle, composer, /* flags= */ 0);
            ComposerOps.provide(
                    PatternLocals.localHost.provides(host),
                    StateUtils.remember(
                            -291176396,
                            new ScreenLambda(modifier, visible, content, 29),
                            composer
                    ),
                    composer,
                    56
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Kind 1 makes a restart call renderBanner again with the caller's flags.
            scopeUpdate.updateBlock = new ComposeBlock(modifier, content, flags, 1);
        }
    }

    /**
     * Keeps one ComposeHost per View: the host is rebuilt when the View read from
     * AndroidCompositionLocals_androidKt.f changes, and the kind-3 ViewCallbacks is rebuilt
     * whenever the host instance changes, so a new host also gets a new effect callback.
     */
    public static final ComposeHost rememberFloatingHost(Function0 dismiss, Composer composer, int flags) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
        boolean viewChanged = composer.changed(view);
        Object boxed = composer.rememberedValue();
        Object composerEmpty = ComposerCompanion.empty;
        if (viewChanged || boxed == composerEmpty) {
            boxed = new ComposeHost(view, /* session= */ null, dismiss);
            composer.updateRememberedValue(boxed);
        }
        ComposeHost host = (ComposeHost) boxed;
        boolean hostChanged = composer.changedInstance(host);
        boxed = composer.rememberedValue();
        if (hostChanged || boxed == composerEmpty) {
            boxed = new ViewCallbacks(host, 3);
            composer.updateRememberedValue(boxed);
        }
        Function1 callback = (Function1) boxed;
        // The host and its callback go to EffectRunner.runEffect; when invoked, ViewCallbacks kind
        // 3 calls dispatch on the host's dispatcher.
        EffectRunner.runEffect(host, callback, composer);
        return host;
    }
}
