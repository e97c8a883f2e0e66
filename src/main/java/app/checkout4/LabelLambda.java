/*
 * Draws a row from a ContactInfoUiState, with card details, a weighted spacer and a caret icon, or
 * forwards the state to ShowActionItem, depending on which constructor was used. The row is
 * padded, carries a remembered NoOpAction handler and is centered vertically. It is a single node
 * whose measure policy, locals, key hash, init block and modifier are applied before its children
 * are emitted.
 */
package app.checkout4;

import actions.NoOpAction;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.k1_2;

import app.compose.bridge.ModifierBridge;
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

import theme.Space3;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierUtils;

import util.Preconditions;

public final class LabelLambda implements Function2 {
    /**
     * 0 from the one-argument constructor and 1 from the two-argument one; invoke switches on it.
     */
    public final int variant;
    public final ContactInfoUiState models;

    public LabelLambda(ContactInfoUiState models) {
        variant = 0;
        this.models = models;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // For changed = 2 this passes (0, false) and for changed = 3 it passes (1, true);
                // false leads to skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Space3 padding = Space3.INSTANCE;
                    Modifier paddedModifier = ModifierExt.buildModifier(companion, padding, padding);
                    // The slot starts as Empty, so NoOpAction(27) is built once and read back
                    // unchanged on every later recomposition.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NoOpAction(27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier rowModifier = ModifierBridge.withHandler(paddedModifier, (Function1) rememberedValue);
                    d2_2 measurePolicy = b2_2.a(g_2.a, Alignment.CenterVertically, composer, 48);
                    long keyHash = composer.compoundKeyHash;
                    // Fold the composite key hash into an int
                    int intValue2 = (int) (keyHash ^ keyHash >>> 32);
                    LocalValues locals = composer.currentLocalMap();
                    Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
                    Function0 constructor = ComposableLambdas.CONSTRUCTOR;
                    // The set calls below write to the node opened here, which is created while
                    // inserting and reused otherwise.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposableLambdas.UPDATE_ONE);
                    ComposeUtils.set(composer, locals, ComposableLambdas.UPDATE_TWO);
                    ComposeUtils.setInt(composer, intValue2, ComposableLambdas.UPDATE_THREE);
                    ComposeUtils.setInit(composer, ComposableLambdas.UPDATE_FOUR);
                    ComposeUtils.set(composer, materialized, ComposableLambdas.UPDATE_FIVE);
                    ContactInfoUiState state = models;
                    // iconRes, title and description from the state go to CardDetails in one call.
                    CardUi.CardDetails(state.iconRes, state.title, state.description, composer, 6);
                    float weight = 1.0f;
                    if (!(1.0f > 0.0)) {
                        Preconditions.require("invalid weight; must be greater than zero");
                    }
                    // The weight is capped at Float.MAX_VALUE; 1.0 is below that cap, so the
                    // spacer gets weight 1.0.
                    ComposeComponents.PaddedSpacer(null, null, new k1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0, 3);
                    RevalidationComposablesKt.drawCaretIcon(0, composer);
                    // Closes the row node, after the card, spacer and caret have been added.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) obj;
                // The incoming changed value is dropped; ShowActionItem receives the stored state
                // and updateChangedFlags(1).
                int changedFlag = ComposeUtils.updateChangedFlags(1);
                ContactInfoUiState data = this.models;
                RevalidationComposablesKt.ShowActionItem(data, composer1, changedFlag);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is unused beyond choosing variant 1.
     */
    public LabelLambda(ContactInfoUiState models, int marker) {
        variant = 1;
        this.models = models;
    }
}
