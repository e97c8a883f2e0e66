/*
 * Draws a header row for an EmptyContent model, or passes the model to StatusItem, chosen by the
 * constructor. The row contains a generic card image, a spacer, the model's title in the brand
 * text colour, a weighted spacer and a caret icon. Unlike the other rows in this package, its
 * padding mixes Space3 and Space4, and its remembered handler is a HeaderSemantics object. All
 * children sit in one node closed by a single end(true).
 */
package app.checkout4;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.k1_2;

import app.compose.bridge.ModifierBridge;
import app.compose2.TextKt;
import app.compose3.ComposeComponents;
import app.ui.deals.CardUi;
import app.ui.deals.RevalidationComposablesKt;
import app.ui2.ModifierExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import node.ComposableLambdas;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.LocalValues;

import text.TextStyle2;

import theme.AppColorScheme;
import theme.AppTheme;
import theme.AppTypography;
import theme.Space2;
import theme.Space3;
import theme.Space4;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierUtils;

import util.Preconditions;

public final class HeaderLambda implements Function2 {
    /**
     * 0 from the one-argument constructor and 1 from the two-argument one. Only 0 draws the row.
     */
    public final int variant;
    public final EmptyContent model;

    public HeaderLambda(EmptyContent model) {
        variant = 0;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // With changed = 2, (2 & 3) != 2 is false, so the call gets (0, false); a false
                // result skips the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Space3 horizontalPadding = Space3.INSTANCE;
                    Space4 verticalPadding = Space4.INSTANCE;
                    // The two padding arguments differ here (Space3 then Space4), whereas the
                    // sibling rows pass Space3 twice.
                    Modifier paddedModifier = ModifierExt.buildModifier(ModifierCompanion.INSTANCE, horizontalPadding, verticalPadding);
                    Object rememberedValue = composer.rememberedValue();
                    // HeaderSemantics(0) is created only on the first pass, when the slot holds
                    // Empty; after that the stored instance is reused.
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new HeaderSemantics(0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier rowModifier = ModifierBridge.withHandler(paddedModifier, (Function1) rememberedValue);
                    d2_2 rememberBoxMeasurePolicy = b2_2.a(g_2.a, Alignment.CenterVertically, composer, 48);
                    long keyHash = composer.compoundKeyHash;
                    // Fold the composite key hash into an int
                    int compoundKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    LocalValues locals = composer.currentLocalMap();
                    Modifier materialize = ModifierUtils.materialize(composer, rowModifier);
                    Function0 constructor = ComposableLambdas.CONSTRUCTOR;
                    // startNode has to precede the set calls that fill in the node; inserting
                    // creates a new node, otherwise the current one is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, rememberBoxMeasurePolicy, ComposableLambdas.UPDATE_ONE);
                    ComposeUtils.set(composer, locals, ComposableLambdas.UPDATE_TWO);
                    ComposeUtils.setInt(composer, compoundKeyHash, ComposableLambdas.UPDATE_THREE);
                    ComposeUtils.setInit(composer, ComposableLambdas.UPDATE_FOUR);
                    ComposeUtils.set(composer, materialize, ComposableLambdas.UPDATE_FIVE);
                    CardUi.GenericCardImage(0, composer);
                    ComposeComponents.PaddedSpacer(null, Space2.INSTANCE, null, composer, 48, 5);
                    String title = model.title;
                    TextStyle2 h6Bold = ((AppTypography) composer.consume(AppTheme.localTypography)).h6Bold;
                    // Unlike the plain rows, the title gets an explicit colour,
                    // textIconBrandPrimary from the colour-scheme local, along with h6Bold from
                    // the typography local.
                    TextKt.Text(title, null, ((AppColorScheme) composer.consume(AppTheme.localColorScheme)).textIconBrandPrimary,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            h6Bold, composer, 0, 0, 131066);
                    if (!(1.0f > 0.0)) {
                        Preconditions.require("invalid weight; must be greater than zero");
                    }
                    // The 1.0 weight sits between the title and the caret icon.
                    ComposeComponents.PaddedSpacer(null, null, new k1_2(1.0f, true), composer, 0, 3);
                    RevalidationComposablesKt.drawCaretIcon(0, composer);
                    // Closes the only node opened in this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // The changed argument is not read; StatusItem receives the model and
                // updateChangedFlags(1).
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                RevalidationComposablesKt.StatusItem(model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is ignored; it only selects variant 1.
     */
    public HeaderLambda(EmptyContent model, int marker) {
        variant = 1;
        this.model = model;
    }
}
