/*
 * Composable lambdas over an UnlockedTier, with kind choosing one of four bodies. Kind 0 draws the
 * accordion toggle as a circular icon button from the tier's button model, tinted with the theme's
 * brand primary colour. Kind 1 and the default forward the tier to RewardsScreens.RewardsList and
 * RewardSurface with changed flags of 1. Kind 2 builds a full-width, horizontally centred column
 * node holding the rewards list followed by a spacer. Both constructors store their last int as
 * kind.
 */
package app.rewards.ui2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;

import app.compose.lambdas.ComposableLambdas;
import app.compose.lambdas.ComposeNode;

import app.compose.layout.Alignment;
import app.compose.layout.Modifier2;
import app.compose.layout.ModifierCompanion;
import app.compose.layout.ModifierUtils;

import app.compose.painter.PainterResource;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;
import app.compose.runtime.CompositionContext;

import app.compose2.ImageComposables;

import app.compose3.ComposeComponents;

import app.ui.deals.IconKt;

import app.ui2.ModifierExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.Space1;
import theme.Space2;

public final class TierRewardContent implements Function2 {
    public final int kind;
    public final UnlockedTier tier;

    public TierRewardContent(UnlockedTier unlockedTier, int i) {
        this.kind = i;
        this.tier = unlockedTier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0: {
                Composer ComposableContentHost = (Composer) composer;
                int intValue = ((Integer) obj).intValue();
                // Composes only when shouldExecute agrees, based on bit 0 and on whether the low
                // two bits differ from 2. Otherwise skipToGroupEnd keeps the old group.
                if (ComposableContentHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    UnlockedTier unlockedTier = this.tier;
                    // The icon and its description both come from buttonModel. The tint is read
                    // from LocalColors, so it follows the active theme.
                    ImageComposables.CircleButton(IconKt.painterResource(unlockedTier.buttonModel.icon, 0, ComposableContentHost), unlockedTier.buttonModel.contentDesc, null, ((DqColorScheme) ComposableContentHost.consume(DqThemeKt.LocalColors)).textIconBrandPrimary, ComposableContentHost, PainterResource.$stable, 4);
                } else {
                    ComposableContentHost.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) obj).intValue();
                RewardsScreens.RewardsList(this.tier, composer2, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer ComposableContentHost2 = (Composer) composer;
                int intValue2 = ((Integer) obj).intValue();
                if (ComposableContentHost2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier2 fillMaxWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
                    Modifier2 applySpacing = ModifierExt.applySpacing(fillMaxWidth, Space2.INSTANCE, null, 2);
                    // The column centres its children horizontally and stacks them in emission
                    // order: the rewards list, then the spacer.
                    x_2 rememberColumnPolicy = v_2.a(g_2.c, Alignment.CenterHorizontally, ComposableContentHost2, 0);
                    Composer composer3 = ComposableContentHost2;
                    // fold the 64-bit key hash into an int
                    long compositeKeyHash = composer3.compositeKeyHash;
                    // For example, 0x0000000500000005 folds to 0 because equal halves cancel in
                    // the XOR.
                    int save = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
                    CompositionContext rememberCompositionContext = composer3.rememberCompositionContext();
                    Modifier2 materialize = ModifierUtils.materialize(composer3, applySpacing);
                    ComposeNode.Companion.getClass();
                    Function0 constructLambda = ComposableLambdas.ConstructLambda;
                    composer3.startReusableNode();
                    // While inserting, a new node is built from ConstructLambda. Otherwise the
                    // existing column node is reused.
                    if (ComposableContentHost2.inserting) {
                        ComposableContentHost2.createNode(constructLambda);
                    } else {
                        ComposableContentHost2.useNode();
                    }
                    // These setters configure the node just created or reused, so they must follow
                    // createNode or useNode.
                    ComposeUtils.updateValue(ComposableContentHost2, rememberColumnPolicy, ComposableLambdas.SetMeasurePolicy);
                    ComposeUtils.updateValue(ComposableContentHost2, rememberCompositionContext, ComposableLambdas.SetDensity);
                    ComposeUtils.updateInt(ComposableContentHost2, save, ComposableLambdas.SetCompositeKeyHash);
                    ComposeUtils.updateNoValue(ComposableContentHost2, ComposableLambdas.SetLayoutDirection);
                    ComposeUtils.updateValue(ComposableContentHost2, materialize, ComposableLambdas.SetModifier);
                    // Inside the column the list is composed with changed flags of 0, unlike kind
                    // 1, which passes updateChangedFlags(1).
                    RewardsScreens.RewardsList(this.tier, ComposableContentHost2, 0);
                    ComposeComponents.PaddedSpacer(Space1.INSTANCE, null, null, ComposableContentHost2, 6, 6);
                    // Closes the column opened by startReusableNode. It must come after both
                    // children, or the spacer would fall outside the column.
                    ComposableContentHost2.endGroup(true);
                } else {
                    ComposableContentHost2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Integer) obj).intValue();
                // The default kind, which is any value besides 0, 1 and 2, forwards to
                // RewardSurface with changed flags of 1.
                RewardsScreens.RewardSurface(this.tier, (Composer) composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public TierRewardContent(UnlockedTier unlockedTier, int i, int i2) {
        this.kind = i2;
        this.tier = unlockedTier;
    }
}
