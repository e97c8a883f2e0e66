/*
 * Draws a row for an IdleState, or passes the state to DetailItem, depending on the constructor.
 * The first branch opens a row, draws a generic card image and a spacer, and nests a column. The
 * column holds the title in the brand colour and the subtitle in the error colour, and is closed
 * before the row gets a weighted spacer and a caret icon. Two nodes are opened, each closed by its
 * own end(true).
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

import text.TextStyle2;

import theme.AppColorScheme;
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

public final class ProfileScreenLambda implements Function2 {
    /**
     * 0 from the one-argument constructor and 1 from the two-argument one; nonzero values forward
     * to DetailItem.
     */
    public final int variant;
    public final IdleState model;

    public ProfileScreenLambda(IdleState model) {
        variant = 0;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // changed = 2 yields (0, false) and changed = 3 yields (1, true); a false result
                // skips the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Space3 padding = Space3.INSTANCE;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = ModifierExt.buildModifier(companion, padding, padding);
                    // The NoOpAction(28) handler is created only when the slot holds Empty and is
                    // reused afterwards.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new NoOpAction(28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier rowModifier = ModifierBridge.withHandler(paddedModifier, (Function1) rememberedValue);
                    d2_2 rowMeasurePolicy = b2_2.a(g_2.a, Alignment.CenterVertically, composer, 48);
                    long keyHash = composer.compoundKeyHash;
                    // Fold the composite key hash into an int
                    int rowKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    LocalValues rowLocals = composer.currentLocalMap();
                    Modifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
                    Function0 constructor = ComposableLambdas.CONSTRUCTOR;
                    // startNode precedes the set calls; the node is created while inserting and
                    // reused otherwise.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The five update blocks are kept in locals so the nested column can reuse
                    // them.
                    UpdateBlock setMeasurePolicy = ComposableLambdas.UPDATE_ONE;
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
                    CardUi.GenericCardImage(0, composer);
                    ComposeComponents.PaddedSpacer(null, Space2.INSTANCE, null, composer, 48, 5);
                    // The column's key hash and local map are read after the image and spacer are
                    // emitted, so they are taken at that point in the composition.
                    x_2 columnMeasurePolicy = v_2.a(g_2.c, Alignment.CenterHorizontally, composer, 0);
                    long columnKey = composer.compoundKeyHash;
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    LocalValues columnLocals = composer.currentLocalMap();
                    // The column uses the bare companion modifier, without padding or a handler.
                    Modifier columnMaterialized = ModifierUtils.materialize(composer, companion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, columnMeasurePolicy, setMeasurePolicy);
                    ComposeUtils.set(composer, columnLocals, setLocals);
                    // Takes the column key hash along with the key-hash and init blocks, where the
                    // row used setInt and setInit.
                    p0_2.N(columnKeyHash, composer, setKeyHash, composer, init);
                    ComposeUtils.set(composer, columnMaterialized, setModifier);
                    IdleState idleState = model;
                    String title = idleState.title;
                    CompositionLocal typographyLocal = AppTheme.localTypography;
                    TextStyle2 titleStyle = ((AppTypography) composer.consume(typographyLocal)).h6Bold;
                    CompositionLocal colorSchemeLocal = AppTheme.localColorScheme;
                    // The title is drawn in textIconBrandPrimary with the h6Bold style.
                    TextKt.Text(title, null, ((AppColorScheme) composer.consume(colorSchemeLocal)).textIconBrandPrimary, 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0,
                            0, titleStyle, composer, 0, 0, 131066);
                    ComposeComponents.PaddedSpacer(Space0Point5.INSTANCE, null, null, composer, 6, 6);
                    String subtitle = idleState.subtitle;
                    TextStyle2 subtitleStyle = ((AppTypography) composer.consume(typographyLocal)).caption1Bold;
                    // The subtitle uses caption1Bold and the textIconUtilityError colour from the
                    // colour-scheme local.
                    TextKt.Text(subtitle, null, ((AppColorScheme) composer.consume(colorSchemeLocal)).textIconUtilityError,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composer, 0, 0, 131066);
                    // Closes the column, so the following spacer and caret become siblings of it
                    // in the row.
                    composer.end(true);
                    if (!(1.0f > 0.0)) {
                        Preconditions.require("invalid weight; must be greater than zero");
                    }
                    ComposeComponents.PaddedSpacer(null, null, new k1_2(1.0f, true), composer, 0, 3);
                    RevalidationComposablesKt.drawCaretIcon(0, composer);
                    // Closes the row opened before the image.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // The changed argument is not read; DetailItem receives the model and
                // updateChangedFlags(1).
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                RevalidationComposablesKt.DetailItem(model, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is ignored; it only selects variant 1.
     */
    public ProfileScreenLambda(IdleState model, int marker) {
        variant = 1;
        this.model = model;
    }
}
