/*
 * Composable lambda that uses classId to pick one of five renderings of a stored object (title)
 * and a boolean (value): an option item, a location-preferences link, an animated rewards panel, a
 * deals surface, or a text button. Each branch casts title to the type it needs, so classId and
 * title must match or a ClassCastException is thrown. Only the rewards branch reads the incoming
 * flags and builds its own enter and exit transitions. The others pass freshly built flags to the
 * renderer they call.
 */
package app.productoptions;

import app.cart4.RewardsLambda;
import app.checkout5.PasswordFieldUi;
import app.compat.util.LocationPreferences;
import app.compose.AnimationDefaults;
import app.compose.MotionSpec;
import app.links.LinkActions;
import app.network.ComposableContent;
import app.network.StateUtils;
import app.rewards.RewardsItemLambda;
import app.rewards.RewardsScreenState;
import app.ui.deals.DealsSurface;

import geometry.PackedOffset;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.ComposerDefaults;
import runtime.ComposerSession;

import transitions.EnterAnimation;
import transitions.ExitAnimation;
import transitions.SlideParams;
import transitions.TransitionLambda;
import transitions.TransitionParams;
import transitions.Transitions;
import transitions.VisibilityTransitions;

public final class OptionRender implements Function2 {
    public final int classId;
    public final Object title;
    public final boolean value;

    /**
     * The first int is ignored, and i2 becomes the branch selector.
     */
    public OptionRender(int i, int i2, Object obj, boolean z) {
        this.classId = i2;
        this.title = obj;
        this.value = z;
    }

    /**
     * The function is stored as title, i is ignored and i2 selects the branch.
     */
    public OptionRender(boolean z, Function function, int i, int i2) {
        this.classId = i2;
        this.value = z;
        this.title = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                OptionItemState optionItemState = (OptionItemState) this.title;
                ComposerSession composer2 = (ComposerSession) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                PreferenceItems.INSTANCE.optionItem(optionItemState, this.value, composer2, changedFlags);
                return Unit.INSTANCE;
            case 1:
                LocationPreferences locationPreferences = (LocationPreferences) this.title;
                ComposerSession composer3 = (ComposerSession) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = ComposeUtils.updateChangedFlags(1);
                LinkActions.openLink(locationPreferences, this.value, composer3, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                RewardsScreenState rewardsScreenState = (RewardsScreenState) this.title;
                ComposerSession composer4 = (ComposerSession) obj;
                int intValue = ((Integer) obj2).intValue();
                // When shouldExecute returns false for the low two flag bits, the composer skips
                // the whole group, so no transitions are built.
                if (!composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The first composition finds the empty marker and stores a new offset lambda.
                // Later compositions get back the stored one, so the lambda keeps its identity.
                // The remembered values are matched by position, so the two reads must keep this
                // order.
                Object enterOffset = composer4.rememberedValue();
                Object composerEmpty = ComposerDefaults.EMPTY;
                if (enterOffset == composerEmpty) {
                    enterOffset = new RewardsLambda(4);
                    composer4.updateRememberedValue(enterOffset);
                }
                EnterAnimation enterAnimation = Transitions.slideInVertically((Function1) enterOffset);
                Object exitOffset = composer4.rememberedValue();
                if (exitOffset == composerEmpty) {
                    exitOffset = new RewardsLambda(5);
                    composer4.updateRememberedValue(exitOffset);
                }
                Function1 function1 = (Function1) exitOffset;
                // Both halves of the packed offset are 1.
                long l = 1;
                // l & 0xffffffffL puts 1 in the low 32 bits and l << 32 puts 1 in the high 32
                // bits, so the packed value is 4294967297.
                MotionSpec motionSpec = AnimationDefaults.tween(0.0f, 400.0f, new PackedOffset(l & 0xffffffffL | l << 32), 1);
                TransitionLambda transitionLambda = new TransitionLambda(3, function1);
                // The exit transition carries only a slide, built from the tween and the second
                // remembered lambda. Its other slots are null.
                ExitAnimation exitAnimation = new ExitAnimation(new TransitionParams(null, new SlideParams(motionSpec, transitionLambda), null, null, null, 125));
                // The rewards content is wrapped with a fixed key and captures the screen state
                // through RewardsItemLambda(state, 1).
                ComposableContent content = StateUtils.rememberLambda(-1084764173, new RewardsItemLambda(rewardsScreenState, 1), composer4);
                // value is passed as the first argument of animatedVisibility, together with the
                // enter and exit transitions built above.
                VisibilityTransitions.animatedVisibility(this.value, null, enterAnimation, exitAnimation, null, content, composer4, 200064, 18);
                return Unit.INSTANCE;
            case 3:
                Function2 function2 = (Function2) this.title;
                ComposerSession composer5 = (ComposerSession) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = ComposeUtils.updateChangedFlags(1);
                DealsSurface.Surface(this.value, function2, composer5, changedFlags3);
                return Unit.INSTANCE;
            // Any classId other than 0 to 3 lands here. title is treated as a Function0 handler,
            // and flags built from 49 are passed instead of 1.
            default:
                Function0 function0 = (Function0) this.title;
                ComposerSession composer6 = (ComposerSession) obj;
                ((Integer) obj2).intValue();
                PasswordFieldUi.renderTextButton(ComposeUtils.updateChangedFlags(49), composer6, function0, this.value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for the rewards branch only, with classId fixed to 2.
     */
    public OptionRender(boolean z, RewardsScreenState rewardsScreenState) {
        this.classId = 2;
        this.value = z;
        this.title = rewardsScreenState;
    }
}
