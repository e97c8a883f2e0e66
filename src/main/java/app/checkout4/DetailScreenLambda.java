/*
 * Draws one detail row for a ComposerConstants model, or passes that model to
 * ShowRevalidationDetails, depending on which constructor built the object. The first branch opens
 * a row node and draws the card image and a spacer. It then nests a column holding the title and
 * subtitle, closes it, and adds a weighted spacer and a caret icon before closing the row. The
 * composer comes in as the first argument and the changed flags as an Integer in the second.
 */
package app.checkout4;

import actions.NoOpAction;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;

import app.compose.bridge.ModifierBridge;
import app.compose2.TextKt;
import app.compose3.ComposeComponents;
import app.ui.deals.CardUi;
import app.ui.deals.RevalidationComposablesKt;
import app.ui2.ModifierExt;

import com.google.protobuf.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import node.ComposableLambdas;
import node.UpdateBlock;
import node.ValueUpdate;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionLocal;
import runtime.LocalValues;

import theme.AppTheme;
import theme.AppTypography;
import theme.Space0Point5;
import theme.Space2;
import theme.Space3;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierUtils;

import util.Preconditions;

public final class DetailScreenLambda implements Function2 {
    /**
     * Set by the constructor: 0 from the one-argument form, 1 from the two-argument form. Any
     * value other than 0 takes the forwarding branch in invoke.
     */
    public final int variant;
    public final ComposerConstants model;

    public DetailScreenLambda(ComposerConstants model) {
        variant = 0;
        this.model = model;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj1;

                // Whether the body runs depends on the low bit of changed and on whether its two
                // low bits differ from 2. For example, changed = 2 passes (0, false) and changed =
                // 3 passes (1, true). A false result leads to skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Space3 padding = Space3.INSTANCE;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = ModifierExt.buildModifier(companion, padding, padding);
                    // The handler is created only while the slot still holds Empty. Later
                    // recompositions read back the same NoOpAction, so the row modifier keeps an
                    // unchanged handler.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NoOpAction(25);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier rowModifier = ModifierBridge.withHandler(paddedModifier, (Function1) rememberedValue);
                    d2_2 rowMeasurePolicy = b2_2.a(g_2.a, Alignment.CenterVertically, composer, 48);
                    // For example, a key hash of 0x0000000100000002 folds to 1 ^ 2 = 3.
                    long keyHash = composer.compoundKeyHash;
                    // Fold the composite key hash into an int
                    int rowKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    LocalValues rowLocals = composer.currentLocalMap();
                    Modifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
                    Function0 constructor = ComposableLambdas.CONSTRUCTOR;
                    // startNode has to come before the set calls, which write to the node just
                    // started. A new node is built from CONSTRUCTOR while inserting; otherwise the
                    // existing one is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdateBlock setMeasurePolicy = ComposableLambdas.UPDATE_ONE;
                    // The same five update blocks are kept in locals so the column further down
                    // can reuse them.
                    ComposeUtils.set(composer, rowMeasurePolicy, setMeasurePolicy);
                    UpdateBlock setLocals = ComposableLambdas.UPDATE_TWO;
                    ComposeUtils.set(composer, rowLocals, setLocals);
                    Integer rowKey = rowKeyHash;
                    UpdateBlock setKeyHash = ComposableLambdas.UPDATE_THREE;
                    ComposeUtils.setInt(composer, rowKey, setKeyHash);
                    ValueUpdate init = ComposableLambdas.UPDATE_FOUR;
                    ComposeUtils.setInit(composer, init);
                    UpdateBlock setModifier = ComposableLambdas.UPDATE_FIVE;
                    ComposeUtils.set(composer, rowMaterialized, setModifier);
                    ComposerConstants details = this.model;
                    CardUi.CardImage(details.imageRes, 0, composer);
                    ComposeComponents.PaddedSpacer(null, Space2.INSTANCE,
                            null, composer, 48, 5);
                    x_2 columnMeasurePolicy = v_2.a(g_2.c,
                            Alignment.CenterHorizontally, composer, 0);
                    long columnKey = composer.compoundKeyHash;
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    LocalValues columnLocals = composer.currentLocalMap();
                    // The column takes the bare companion modifier, with no padding or handler of
                    // its own.
                    Modifier columnMaterialized = ModifierUtils.materialize(composer, companion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposeUtils.set(composer, columnMeasurePolicy, setMeasurePolicy);
                    ComposeUtils.set(composer, columnLocals, setLocals);
                    // Takes the column key hash together with the key-hash and init blocks, where
                    // the row used separate setInt and setInit calls.
                    p0_2.N(columnKeyHash, composer, setKeyHash, composer, init);
                    ComposeUtils.set(composer, columnMaterialized, setModifier);
                    String title = details.title;
                    CompositionLocal typographyLocal = AppTheme.localTypography;
                    // Only the text and the h6Bold style from the typography local are supplied;
                    // the rest are zero or null.
                    TextKt.Text(title,
                            null,
                            0x0L,
                            0x0L,
                            null,
                            null,
                            null,
                            0x0L,
                            null,
                            0x0L,
                            0,
                            false,
                            0,
                            0,
                            ((AppTypography) composer.consume(typographyLocal)).h6Bold,
                            composer,
                            0,
                            0,
                            131070);
                    ComposeComponents.PaddedSpacer(Space0Point5.INSTANCE,
                            null,
                            null, composer, 6, 6);
                    TextKt.Text(details.subtitle,
                            null,
                            0x0L,
                            0x0L,
                            null,
                            null,
                            null,
                            0x0L,
                            null,
                            0x0L,
                            0,
                            false,
                            0,
                            0,
                            ((AppTypography) composer.consume(typographyLocal)).caption1Bold,
                            composer,
                            0,
                            0,
                            131070);
                    // Closes the column, so the spacer and caret that follow land in the row
                    // beside it rather than under the subtitle.
                    composer.end(true);
                    if (!(1.0F > 0.0)) {
                        Preconditions.require("invalid weight; must be greater than zero");
                    }

                    ComposeComponents.PaddedSpacer(null, null,
                            new k1_2(1.0F, true), composer, 0, 3);
                    RevalidationComposablesKt.drawCaretIcon(0, composer);
                    // Closes the row. Each startNode is matched by one end(true).
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Ignores the incoming changed value and calls ShowRevalidationDetails with the stored
            // model and updateChangedFlags(1).
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                RevalidationComposablesKt.ShowRevalidationDetails(
                        this.model, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is never read; any int just selects variant 1.
     */
    public DetailScreenLambda(ComposerConstants model, int marker) {
        variant = 1;
        this.model = model;
    }
}
