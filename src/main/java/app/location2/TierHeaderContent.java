/*
 * Composable lambdas for a toolbar driven by MenuLocationToolbarState. Kind 0 lays out a
 * vertically centred row node holding a back control, a weighted box that shows the state's
 * content, and a trailing spacer. Kind 1 is the back control itself: a circular back-icon button
 * tinted with the theme's brand primary colour. Kind 0 builds a kind-1 instance of this same class
 * and passes it, through StateUtils.remember with a fixed key, to ComposeContent alongside onBack.
 * Both layout nodes are opened with startReusableNode and closed with endGroup(true), the box
 * nested inside the row.
 */
package app.location2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.g_2;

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

import app.compose.ui.MeasurePolicy;

import app.compose2.ComposeContentKt;
import app.compose2.ImageComposables;

import app.compose3.ComposeComponents;

import app.graphql.ServiceUtilsKt;

import app.network.StateUtils;

import app.ui.deals.IconKt;

import app.ui2.DashboardComponents;
import app.ui2.FlagHolder;
import app.ui2.ListItemComposables;
import app.ui2.ModifierExt;

import app.util.checks2.Preconditions;

import com.google.protobuf.p0_2;
import com.selnonex.dairyqueen.production.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.Space1Point5;
import theme.SpacingSize6;

public final class TierHeaderContent implements Function2 {
    public final int kind;
    public final MenuLocationToolbarState item;

    public TierHeaderContent(MenuLocationToolbarState menuLocationToolbarState, int i) {
        this.kind = i;
        this.item = menuLocationToolbarState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0: {
                Composer ComposableContentHost = (Composer) composer;
                int intValue = ((Integer) obj).intValue();
                // Bit 0 and whether the low two bits differ from 2 decide whether shouldExecute
                // lets the row compose. Otherwise skipToGroupEnd keeps the old group.
                if (ComposableContentHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    d2_2 rememberRowPolicy = b2_2.a(g_2.a, Alignment.CenterVertically, ComposableContentHost, 48);
                    Composer composer2 = ComposableContentHost;
                    // fold the 64-bit key hash into an int
                    long compositeKeyHash = composer2.compositeKeyHash;
                    // Same folding as in the other composables. For example, -1L has equal halves
                    // that cancel, so it folds to 0.
                    int save = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));
                    CompositionContext rememberCompositionContext = composer2.rememberCompositionContext();
                    Modifier2 materialize = ModifierUtils.materialize(composer2, ModifierCompanion.INSTANCE);
                    ComposeNode.Companion.getClass();
                    Function0 constructLambda = ComposableLambdas.ConstructLambda;
                    composer2.startReusableNode();
                    if (ComposableContentHost.inserting) {
                        ComposableContentHost.createNode(constructLambda);
                    } else {
                        ComposableContentHost.useNode();
                    }
                    ComposeUtils.updateValue(ComposableContentHost, rememberRowPolicy, ComposableLambdas.SetMeasurePolicy);
                    ComposeUtils.updateValue(ComposableContentHost, rememberCompositionContext, ComposableLambdas.SetDensity);
                    ComposeUtils.updateInt(ComposableContentHost, save, ComposableLambdas.SetCompositeKeyHash);
                    ComposeUtils.updateNoValue(ComposableContentHost, ComposableLambdas.SetLayoutDirection);
                    ComposeUtils.updateValue(ComposableContentHost, materialize, ComposableLambdas.SetModifier);
                    MenuLocationToolbarState menuLocationToolbarState = this.item;
                    // The back control is this class again with kind 1, so both bodies read the
                    // same item. onBack is passed as ComposeContent's first argument.
                    ComposeContentKt.ComposeContent(menuLocationToolbarState.onBack, null, false, null, null, StateUtils.remember(1848468081, new TierHeaderContent(menuLocationToolbarState, 1), composer2), composer2, 1572864, 62);
                    // content is read here because the box built next switches on its runtime
                    // type.
                    FlagHolder flagHolder = menuLocationToolbarState.content;
                    // the row weight has to be positive
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0 with fill set lets the box take the row width left over
                    // after the back control and the trailing spacer.
                    Modifier2 applySpacing = ModifierExt.applySpacing(new LayoutWeightElement(1.0f, true), null, Space1Point5.INSTANCE, 1);
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
                    // The second node repeats the create-or-reuse and setter sequence inside the
                    // row. Its endGroup(true) must therefore come before the row's.
                    Composer composer3 = ComposableContentHost;
                    long compositeKeyHash2 = composer3.compositeKeyHash;
                    int save2 = (int) (compositeKeyHash2 ^ (compositeKeyHash2 >>> 32));
                    CompositionContext rememberCompositionContext2 = composer3.rememberCompositionContext();
                    Modifier2 materialize2 = ModifierUtils.materialize(composer3, applySpacing);
                    composer3.startReusableNode();
                    if (ComposableContentHost.inserting) {
                        // Reuses the ConstructLambda fetched for the row.
                        ComposableContentHost.createNode(constructLambda);
                    } else {
                        ComposableContentHost.useNode();
                    }
                    ComposeUtils.updateValue(ComposableContentHost, rememberBoxMeasurePolicy, ComposableLambdas.SetMeasurePolicy);
                    ComposeUtils.updateValue(ComposableContentHost, rememberCompositionContext2, ComposableLambdas.SetDensity);
                    p0_2.N(save2, composer3, ComposableLambdas.SetCompositeKeyHash, composer3, ComposableLambdas.SetLayoutDirection);
                    ComposeUtils.updateValue(ComposableContentHost, materialize2, ComposableLambdas.SetModifier);
                    // Each content type composes in its own replaceable group with a distinct key,
                    // so a type change replaces the group.
                    if (flagHolder instanceof LoadedDealsState) {
                        composer3.startReplaceableGroup(-1564088571);
                        ListItemComposables.ListItemText(((LoadedDealsState) flagHolder).authResult, null, composer3, 0);
                        composer3.endGroup(false);
                    } else if (flagHolder instanceof CollectionState) {
                        composer3.startReplaceableGroup(-1564082798);
                        DashboardComponents.drawOrderCard((CollectionState) flagHolder, null, composer3, 0);
                        composer3.endGroup(false);
                    } else {
                        // Content of any other type throws with the group key instead of drawing a
                        // fallback.
                        throw ServiceUtilsKt.noWhenBranchMatched(-1564091677, composer3, false);
                    }
                    composer3.endGroup(true);
                    // The spacer is emitted after the box is closed, so it is a sibling inside the
                    // row rather than a child of the box.
                    ComposeComponents.PaddedSpacer(null, SpacingSize6.instance, null, composer3, 48, 5);
                    composer2.endGroup(true);
                } else {
                    ComposableContentHost.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer ComposableContentHost2 = (Composer) composer;
                int intValue2 = ((Integer) obj).intValue();
                // Kind 1 does its own skip check, because it runs as a slot lambda with its own
                // changed flags.
                if (ComposableContentHost2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The description comes from onBackContentDescription. The tint is read from
                    // LocalColors through consume, so the icon follows the active theme.
                    ImageComposables.CircleButton(IconKt.painterResource(R.drawable.ic_back, 0, ComposableContentHost2), this.item.onBackContentDescription, null, ((DqColorScheme) ComposableContentHost2.consume(DqThemeKt.LocalColors)).textIconBrandPrimary, ComposableContentHost2, PainterResource.$stable, 4);
                } else {
                    ComposableContentHost2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
