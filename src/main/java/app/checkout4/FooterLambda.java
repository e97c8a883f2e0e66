/*
 * Draws a padded, vertically centered row holding a CardInfo built from a FooterItem, or forwards
 * the item to ShowClickableItem, depending on the constructor used. The row's modifier carries a
 * remembered NoOpAction handler. A single node is started, filled through the five update blocks,
 * given the card, and closed with end(true).
 */
package app.checkout4;

import actions.NoOpAction;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.g_2;

import app.compose.bridge.ModifierBridge;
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

import theme.Space3;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierUtils;

public final class FooterLambda implements Function2 {
    /**
     * Set to 0 by the one-argument constructor and 1 by the two-argument one. Every nonzero value
     * takes the default branch.
     */
    public final int variant;
    public final FooterItem model;

    public FooterLambda(FooterItem model) {
        variant = 0;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (variant) {
            case 0: {
                int intValue = changed;
                // If the low two bits of changed equal 2, the second argument is false. For
                // changed = 2 the call receives (0, false).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Space3 padding = Space3.INSTANCE;
                    Modifier paddedModifier = ModifierExt.buildModifier(companion, padding, padding);
                    // Created once, when the slot still holds Empty. Recompositions reuse the
                    // stored NoOpAction(24).
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NoOpAction(24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier rowModifier = ModifierBridge.withHandler(paddedModifier, (Function1) rememberedValue);
                    d2_2 measurePolicy = b2_2.a(g_2.a, Alignment.CenterVertically, composer, 48);
                    long keyHash = composer.compoundKeyHash;
                    // Fold the composite key hash into an int
                    int hashCode = (int) (keyHash ^ keyHash >>> 32);
                    LocalValues locals = composer.currentLocalMap();
                    Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
                    Function0 constructor = ComposableLambdas.CONSTRUCTOR;
                    // Must run before the set calls: it builds the node while inserting and reuses
                    // the existing one otherwise.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposableLambdas.UPDATE_ONE);
                    ComposeUtils.set(composer, locals, ComposableLambdas.UPDATE_TWO);
                    ComposeUtils.setInt(composer, hashCode, ComposableLambdas.UPDATE_THREE);
                    ComposeUtils.setInit(composer, ComposableLambdas.UPDATE_FOUR);
                    ComposeUtils.set(composer, materialized, ComposableLambdas.UPDATE_FIVE);
                    FooterItem footerItem = model;
                    // The card is the row's only child, so the single end(true) that follows
                    // closes everything opened here.
                    CardUi.CardInfo(footerItem.title, footerItem.description, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The changed argument is left unused here. Flags come from updateChangedFlags(1),
                // and the model goes to ShowClickableItem.
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                RevalidationComposablesKt.ShowClickableItem(model, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is not stored or read; it only picks variant 1.
     */
    public FooterLambda(FooterItem model, int marker) {
        variant = 1;
        this.model = model;
    }
}
