/*
 * Composable lambdas for a RewardsCardModel. Kind 0 builds a horizontally centred column node that
 * stacks, top to bottom, the reward state on its rewardBackground, a spacer, a points label,
 * another spacer, and the reward name in the bold h7 style. Kind 1 forwards the model to
 * showRewardContent with changed flags of 1. The one-argument constructor gives kind 0 and the
 * two-argument constructor gives kind 1.
 */
package app.rewards.ui2;

import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;

import app.compose.lambdas.ComposableLambdas;
import app.compose.lambdas.ComposeNode;

import app.compose.layout.Alignment;
import app.compose.layout.Modifier2;
import app.compose.layout.ModifierCompanion;
import app.compose.layout.ModifierUtils;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;
import app.compose.runtime.CompositionContext;

import app.compose.text.TextStyle2;

import app.compose2.TextKt;

import app.compose3.ComposeComponents;

import app.ui2.ModifierExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space1;
import theme.Space1Point5;

public final class TierTitleContent implements Function2 {
    public final int kind;
    public final RewardsCardModel model;

    public TierTitleContent(RewardsCardModel rewardsCardModel) {
        this.kind = 0;
        this.model = rewardsCardModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) obj).intValue();
                // Composes only when shouldExecute agrees. Otherwise skipToGroupEnd keeps the
                // previous column.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    x_2 rememberColumnPolicy = v_2.a(g_2.c, Alignment.CenterHorizontally, composer2, 0);
                    Composer composer3 = composer2;
                    // fold the 64-bit key hash into an int
                    long compositeKeyHash = composer3.compositeKeyHash;
                    // For example, a hash of 0x0000000200000001 XORs to 0x0000000200000003 and
                    // folds to 3.
                    int save = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
                    CompositionContext rememberCompositionContext = composer3.rememberCompositionContext();
                    // The bare companion modifier is used for the column itself. It is also the
                    // base for the spaced modifiers given to the points label and the name.
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier2 materialize = ModifierUtils.materialize(composer3, companion);
                    ComposeNode.Companion.getClass();
                    Function0 constructLambda = ComposableLambdas.ConstructLambda;
                    composer3.startReusableNode();
                    // While inserting, a new node is built from ConstructLambda. Otherwise the
                    // existing column node is reused and updated.
                    if (composer2.inserting) {
                        composer2.createNode(constructLambda);
                    } else {
                        composer2.useNode();
                    }
                    // These setters act on the node just created or reused, so they must come
                    // after createNode or useNode.
                    ComposeUtils.updateValue(composer2, rememberColumnPolicy, ComposableLambdas.SetMeasurePolicy);
                    ComposeUtils.updateValue(composer2, rememberCompositionContext, ComposableLambdas.SetDensity);
                    ComposeUtils.updateInt(composer2, save, ComposableLambdas.SetCompositeKeyHash);
                    ComposeUtils.updateNoValue(composer2, ComposableLambdas.SetLayoutDirection);
                    ComposeUtils.updateValue(composer2, materialize, ComposableLambdas.SetModifier);
                    RewardsCardModel rewardsCardModel = this.model;
                    Composer composer4 = composer2;
                    RewardsComposablesKt.showRewardState(rewardsCardModel, rewardsCardModel.rewardBackground, composer2, 0);
                    ComposeComponents.PaddedSpacer(Space1.INSTANCE, null, null, composer4, 6, 6);
                    String str = rewardsCardModel.pointsString;
                    Space1Point5 space1Point5 = Space1Point5.INSTANCE;
                    long i = rewardsCardModel.pointsBannerColor;
                    // The points text is drawn with pointsBannerColor as its colour and 0L in the
                    // background-colour position.
                    RewardsComposablesKt.showLabelText(str, ModifierExt.applySpacing(companion, space1Point5, null, 2), i, 0L, composer2, 48, 8);
                    ComposeComponents.PaddedSpacer(Space1.INSTANCE, null, null, composer4, 6, 6);
                    String name = rewardsCardModel.reward.name;
                    TextStyle2 h7Bold = ((DqTypography2) composer4.consume(DqThemeKt.LocalTypography)).h7Bold;
                    long textColor = rewardsCardModel.textColor;
                    // The name gets Space1Point5 spacing, passed on through applyColor with
                    // Space1, along with the model's textColor and the h7Bold style read from
                    // LocalTypography.
                    TextKt.Text(name, ModifierExt.applyColor(ModifierExt.applySpacing(companion, space1Point5, null, 2), null, Space1.INSTANCE, null, null, 13), textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, h7Bold, composer2, 48, 24960, 110584);
                    // composer3 is the same object as composer2, so this closes the column node
                    // opened above, after all five children.
                    composer3.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Integer) obj).intValue();
                // Kind 1 does no skip check and always passes updateChangedFlags(1).
                RewardsComposablesKt.showRewardContent(this.model, (Composer) composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public TierTitleContent(RewardsCardModel rewardsCardModel, int i) {
        this.kind = 1;
        this.model = rewardsCardModel;
    }
}
