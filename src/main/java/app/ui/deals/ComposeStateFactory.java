/*
 * Builds a Modifier from a remembered Boolean state that starts false, with a launched effect
 * running a LaunchCoroutineLambda made from delay and that state. Three remembered slots are read
 * in a fixed order: the state, the effect lambda, then the ScreenContent factory that
 * ComposedModifiers.composed applies to the empty Modifier.
 */
package app.ui.deals;

import app.cart4.ScreenContent;
import app.composed.ComposedModifiers;
import app.drawing.LaunchCoroutineLambda;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.EffectRunner;
import app.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposeStateFactory {
    public static final int ZERO = 0;

    public static final Modifier2 createDelayedState(long delay, Composer composer) {
        MutableState mutableState;
        Object rememberedState = composer.rememberedValue();

        Object empty = ComposerCompanion.EMPTY;

        // The state is created only on the first composition at this position; later calls get the
        // same MutableState back.
        if (rememberedState == empty) {
            rememberedState = androidx.compose.runtime.d_2.j(Boolean.FALSE);
            composer.updateRememberedValue(rememberedState);
        }
        mutableState = (MutableState) rememberedState;

        Unit unit = Unit.INSTANCE;
        boolean changedState = composer.changedLong(delay);

        Object rememberedEffect = composer.rememberedValue();
        // A new lambda is made when delay differs from the previous call, e.g. 300 then 500. The
        // effect itself is keyed by the constant Unit.
        if (changedState || rememberedEffect == empty) {
            rememberedEffect = new LaunchCoroutineLambda(delay, mutableState, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        EffectRunner.launchedEffect(composer, unit, (Function2) rememberedEffect);
        Object rememberedFactory = composer.rememberedValue();
        // Created once, the factory keeps referring to the first MutableState, which stays stable
        // because of the check above.
        if (rememberedFactory == empty) {
            rememberedFactory = new ScreenContent(mutableState, 14);
            composer.updateRememberedValue(rememberedFactory);
        }
        Function3 factory = (Function3) rememberedFactory;
        ModifierCompanion defaultEmptyModifier = ModifierCompanion.INSTANCE;
        return ComposedModifiers.composed(defaultEmptyModifier, factory);
    }
}
