/*
 * Composable lambda that renders a SecondaryPromoDialog model, with kind choosing the body. Kind 0
 * builds a full-width box layout node by hand. It derives an int key from the composer's composite
 * key hash, creates or reuses the node, and pushes the measure policy, composition context, key
 * hash, layout direction and modifier into it. It then emits a card chosen by the model's runtime
 * type. Kind 1 hands the model to DashboardScreens.modelCard. The one-argument constructor gives
 * kind 0 and the two-argument constructor gives kind 1.
 */
package app.location2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import app.compose.lambdas.ComposableLambdas;
import app.compose.lambdas.ComposeNode;

import app.compose.layout.Alignment;
import app.compose.layout.Modifier2;
import app.compose.layout.ModifierCompanion;
import app.compose.layout.ModifierUtils;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;
import app.compose.runtime.CompositionContext;

import app.compose.ui.MeasurePolicy;

import app.graphql.ServiceUtilsKt;

import app.ui2.DashboardScreens;
import app.ui2.ListItemComposables;
import app.ui2.ModifierExt;
import app.ui2.SecondaryPromoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.Space1Point5;

public final class ModelContent implements Function2 {
    public final int kind;
    public final SecondaryPromoDialog model;

    public ModelContent(SecondaryPromoDialog secondaryPromoDialog) {
        this.kind = 0;
        this.model = secondaryPromoDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer ComposableContentHost = (Composer) composer;
        switch (this.kind) {
            case 0: {
                int intValue = ((Integer) obj).intValue();
                // Runs the body only when shouldExecute agrees. Otherwise skipToGroupEnd keeps the
                // previously composed group in place.
                if (ComposableContentHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier2 applySpacing = ModifierExt.applySpacing(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), null, Space1Point5.INSTANCE, 1);
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
                    Composer composer2 = ComposableContentHost;
                    // fold the 64-bit key hash into an int
                    long compositeKeyHash = composer2.compositeKeyHash;
                    // Example: a hash of 0x0000000100000002 XORs to 0x0000000100000003, and the
                    // cast keeps the low 32 bits, giving 3.
                    int save = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
                    CompositionContext rememberCompositionContext = composer2.rememberCompositionContext();
                    Modifier2 materialize = ModifierUtils.materialize(composer2, applySpacing);
                    ComposeNode.Companion.getClass();
                    Function0 constructLambda = ComposableLambdas.ConstructLambda;
                    // This node is closed by the endGroup(true) after the type switch. The two
                    // calls must stay paired, or later groups would nest inside this box.
                    composer2.startReusableNode();
                    // While inserting, a fresh node is built with ConstructLambda. Otherwise the
                    // node from the previous composition is reused and only its properties are
                    // updated below.
                    if (ComposableContentHost.inserting) {
                        ComposableContentHost.createNode(constructLambda);
                    } else {
                        ComposableContentHost.useNode();
                    }
                    // These setters act on the node just created or reused, so they must come
                    // after createNode or useNode.
                    ComposeUtils.updateValue(ComposableContentHost, rememberBoxMeasurePolicy, ComposableLambdas.SetMeasurePolicy);
                    ComposeUtils.updateValue(ComposableContentHost, rememberCompositionContext, ComposableLambdas.SetDensity);
                    ComposeUtils.updateInt(ComposableContentHost, save, ComposableLambdas.SetCompositeKeyHash);
                    ComposeUtils.updateNoValue(ComposableContentHost, ComposableLambdas.SetLayoutDirection);
                    ComposeUtils.updateValue(ComposableContentHost, materialize, ComposableLambdas.SetModifier);
                    SecondaryPromoDialog element = this.model;
                    // Each model type gets its own replaceable group with a distinct key, so
                    // switching type replaces the group instead of reusing another type's slots.
                    // An unhandled subtype throws through noWhenBranchMatched and draws no card.
                    if (element instanceof FanReferralShareScreenState) {
                        composer2.startReplaceableGroup(-1982647081);
                        DashboardScreens.orderStatusCard((FanReferralShareScreenState) element, null, composer2, 0);
                        composer2.endGroup(false);
                    } else if (element instanceof DealsAnalyticsService) {
                        composer2.startReplaceableGroup(-1982641959);
                        DashboardScreens.serviceTypeRow((DealsAnalyticsService) element, null, composer2, 0);
                        composer2.endGroup(false);
                    } else if (element instanceof ListItemModel) {
                        composer2.startReplaceableGroup(-1982637084);
                        ListItemComposables.ListItemText(((ListItemModel) element).item, null, composer2, 0);
                        composer2.endGroup(false);
                    } else {
                        throw ServiceUtilsKt.noWhenBranchMatched(-1982649408, composer2, false);
                    }
                    composer2.endGroup(true);
                } else {
                    ComposableContentHost.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 does no skip check and always passes updateChangedFlags(1) to modelCard.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                DashboardScreens.modelCard(this.model, ComposableContentHost, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ModelContent(SecondaryPromoDialog secondaryPromoDialog, int i) {
        this.kind = 1;
        this.model = secondaryPromoDialog;
    }
}
