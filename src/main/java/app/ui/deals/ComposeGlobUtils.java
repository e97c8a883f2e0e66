/*
 * Hosts a composable panel that records which inputs changed and remembers a nullable MutableState
 * and a ContentHolder built from ComposeUtils.compactStyle. It then provides that holder through
 * contentLocal around a ScreenLambda body. rememberPatternState creates and keeps the holder and
 * ties a disposable effect to it. parsePattern separately turns a name pattern into a literal or
 * glob NameMatcher. The composable calls must keep the same order on every composition, because
 * each rememberedValue read takes the next stored slot.
 */
package app.ui.deals;

import app.checkout.ComposableInvoker;
import app.compose.ui.ScreenLambda;
import app.content.ContentHolder;
import app.matching.NameMatcher;
import app.modifier.Modifier2;
import app.network.ComposableLambda;
import app.network.StateUtils;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.EffectRunner;
import app.runtime.LocalProvider;
import app.runtime.MutableState;
import app.runtime.ScopeUpdate;
import app.ui.compose3.ComposeUtils;
import app.wrappers.ValueWrapper;
import kotlin.jvm.functions.Function1;

public abstract class ComposeGlobUtils {
    public static final void showPatternPanel(Modifier2 modifier, androidx.compose.runtime.e_2 contentLocal, ComposableLambda composableLambda, Composer composer, int i) {
        int positionHolder;
        composer.startRestartGroup(-714464401);
        // Each argument owns three bits of i. When the caller left them zero, the composer is
        // asked, and either 4 (changed) or 2 (same) is recorded, shifted three bits per argument:
        // 32/16 for contentLocal, 256/128 for the style and 2048/1024 for the lambda.
        if ((i & 6) == 0) {
            if (composer.changed(modifier)) {
                positionHolder = 4;
            } else {
                positionHolder = 2;
            }
            positionHolder |= i;
        } else {
            positionHolder = i;
        }
        if ((i & 0x30) == 0) {
            if (!composer.changed(contentLocal)) {
                positionHolder |= 16;
            } else {
                positionHolder |= 32;
            }
        }
        ComposableLambda patternDisplayStyle = ComposeUtils.compactStyle;
        if ((i & 384) == 0) {
            if (!composer.changedInstance(patternDisplayStyle)) {
                positionHolder |= 128;
            } else {
                positionHolder |= 256;
            }
        }
        if ((i & 3072) == 0) {
            if (!composer.changedInstance(composableLambda)) {
                positionHolder |= 1024;
            } else {
                positionHolder |= 2048;
            }
        }
        // 0x493 keeps bit 0 plus the low two bits of each slot. With every input unchanged and i =
        // 0, the masked value is 2 + 16 + 128 + 1024 = 1170, and shouldExecute is told the body
        // may be skipped.
        if (composer.shouldExecute(positionHolder & 1, (positionHolder & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = androidx.compose.runtime.d_2.i(null, ComposerEmpty.EQUALITY_POLICY);
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            // Shifting by 6 moves the compactStyle slot to the bottom, and & 14 passes only its
            // change bits on to rememberPatternState.
            int i2 = positionHolder >> 6;
            ContentHolder patternStateObj = rememberPatternState(patternDisplayStyle, composer, i2 & 14);
            LocalProvider.provide(contentLocal.a(patternStateObj),
                    StateUtils.composableLambda(274270255,
                            new ScreenLambda(modifier, mutableState, composableLambda, patternStateObj, 18), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Stores a ComposableInvoker that carries the same arguments and flags, so the group
            // can be re-entered later. A null result means there is no scope to update.
            scopeUpdate.block = new ComposableInvoker(modifier, contentLocal, composableLambda, i, 25);
        }
    }

    public static final ContentHolder rememberPatternState(ComposableLambda composableLambda, Composer composer, int i) {
        // Bits from i decide when to rebuild the holder. With i & 14 = 4 (known changed), the
        // holder is rebuilt. With 2 (known same), 2 ^ 6 = 4 is not above 4, so the old one is
        // kept. With 0 (unknown), 0 ^ 6 = 6 > 4, so composer.changed decides.
        boolean recreate = (i & 14 ^ 6) > 4 && composer.changed(composableLambda) || (i & 6) == 4;
        Object patternStateObj = composer.rememberedValue();
        Object empty = ComposerCompanion.EMPTY;
        if (recreate || patternStateObj == empty) {
            patternStateObj = new ContentHolder(composableLambda);
            composer.updateRememberedValue(patternStateObj);
        }
        ContentHolder patternState = (ContentHolder) patternStateObj;
        boolean changedState = composer.changed(patternState);
        // The listener occupies the slot after the holder and is rebuilt whenever the holder
        // changes, so disposableEffect gets a callback bound to the current holder.
        Object listener = composer.rememberedValue();
        if (changedState || listener == empty) {
            listener = new ValueWrapper(patternState, 11);
            composer.updateRememberedValue(listener);
        }
        EffectRunner.disposableEffect(patternState, (Function1) listener, composer);
        return patternState;
    }

    public static NameMatcher parsePattern(String pattern) {
        // Exactly "*" returns null instead of a matcher, and a null pattern throws here.
        if (pattern.equals("*")) {
            return null;
        }
        // 42 and 63 are the characters * and ?. Without either, e.g. "deals", a kind 0 matcher
        // keeps the text as is, while "deal*" is compiled by GlobMatcher as kind 1.
        if (pattern.indexOf(42) == -1 && pattern.indexOf(63) == -1) {
            return new NameMatcher(0, pattern);
        }
        return new NameMatcher(1, GlobMatcher.compile(pattern));
    }
}
