/*
 * Renders the manage-payments screen. ManagePaymentsScreen turns the billing accounts and the
 * current PaymentsEvent into a ManagePaymentsScreenState and hands it to ManagePaymentsContent,
 * which places everything in a bottom-sheet scaffold. The page content is a SavedCardsState with
 * one SavedCardModel per account, or an EmptyPaymentsState when there are none; SavedCards and
 * EmptyPayments draw these. A DefaultCardOptions or NonDefaultCardOptions event opens the sheet
 * with that card's actions, and a null event hides it. Every function follows the same restart
 * pattern: it packs per-parameter change bits into dirty, skips its body when nothing changed, and
 * registers a restart block so the runtime can rerun it alone.
 */
package app.wallet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.t0
import androidx.compose.ui.graphics.d0_2

import callbacks.ConditionalCallback

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
import com.selnonex.dairyqueen.production.R

import components.BottomSheetContent
import app.ui2.ModifierExt
import components.PageContent

import java.util.Locale

import lambda.ComposableLambdas

import material.Cards
import material.ManagePaymentsRestartBlock
import material.Texts

import node.NodeUpdaters

import painter.Painter

import app.ui.deals.IconKt
import app.ui.deals.StringLoader

import restart.IndexedRestartBlock

import runtime.Composer
import runtime.ComposerDefaults
import runtime.Updater

import sheet.BottomSheets

import spacers.Spacers

import style.TextAlignment

import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import theme.SpacingLarge
import theme.SpacingSmall
import theme.ThemeLocals

import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

import util.WhenBranches

/**
 * Draws one saved card inside a themed card whose body is the remembered CardItemLambda for that
 * card. The single parameter uses bits 1-3: dirty gets 4 when composer.changed(card) reports a
 * change and 2 when not, so (dirty and 3) != 2 runs the body unless the card is unchanged and the
 * force bit 0 is clear.
 */
fun SavedCardRow(card: SavedCardModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(2121201600)
    val dirty = (if (composer.changed(card)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val modifier = h2_2.d(EmptyModifier, 1.0f)
        val colorsLocal = ThemeLocals.colors
        val containerColor = (composer.consume(colorsLocal) as AppColors).surface
        val contentColor = (composer.consume(colorsLocal) as AppColors).onSurface
        Cards.card(modifier, AppShapes.card, containerColor, contentColor, 0.0f, 4, null,
            ComposableLambdas.rememberLambda(-1154434533, CardItemLambda(card), composer), composer, 12779574, 80)
    } else {
        composer.skipToGroupEnd()
    }
    // Lets the runtime recompose this row on its own
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the caller's original changed bits, not dirty, so a rerun
        // repeats the change check itself.
        scope.updateBlock = CardItemLambda(card, changed)
    }
}

/**
 * Draws the no-cards page as a column with a centered icon, a title and a caption, separated by
 * SpacingLarge and SpacingSmall spacers. Each parameter owns three bits of changed (state 1-3,
 * scrollState 4-6, paddingValues 7-9), and a slot of zero means the caller did not know, so the
 * composer is asked.
 */
fun EmptyPayments(state: EmptyPaymentsState, scrollState: ScrollState, paddingValues: PaddingValues,
        composer: Composer, changed: Int) {
    composer.startRestartGroup(1129909437)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(scrollState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(paddingValues)) 256 else 128)
    }
    // 0x93 keeps bit 0 plus the low bit of each slot, and 146 is 2+16+128, meaning all three are
    // reported unchanged with no force bit. Example: a changed scrollState gives 2+32+128, which
    // masks to 130, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val fillMaxSize = h2_2.c
        val colorsLocal = ThemeLocals.colors
        // fillMaxSize is combined with the background color, scrollState and paddingValues, then
        // padded by SpacingLarge; SavedCards builds the same chain.
        val modifier = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.q_2.m(androidx.compose.foundation.q_2.g(fillMaxSize,
                (composer.consume(colorsLocal) as AppColors).background, d0_2.b), scrollState, true), paddingValues)
        val spacing = SpacingLarge
        val paddedModifier = ModifierExt.padding(modifier, spacing)
        val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.e, Alignments.start, composer, 6)
        val keyHash = composer.compoundKeyHash
        // compoundKeyHash is folded to an Int by xoring its upper 32 bits into the lower ones
        // before truncating, so both halves affect the node's key hash.
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materialize(composer, paddedModifier)
        val factory = NodeUpdaters.factory
        // Emit the column node and apply its properties
        composer.startReusableNode()
        // On first composition the node is created from the factory; on later runs the existing
        // node is reused and only its properties are set again.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
        Updater.set(composer, localMap, NodeUpdaters.setCompositionLocalMap)
        Updater.setHash(composer, compositeKeyHash, NodeUpdaters.setCompositeKeyHash)
        Updater.initialize(composer, NodeUpdaters.initializer)
        Updater.set(composer, materializedModifier, NodeUpdaters.setModifier)
        val centerHorizontally = Alignments.centerHorizontally
        androidx.compose.foundation.q_2.c(IconKt.painter(R.drawable.ic_cards_empty_rebrand, 0, composer), null,
                t0(centerHorizontally), null, null, 0.0f, null, composer, Painter.`$stable` or 0x30, 120)
        Spacers.vertical(spacing, null, null, composer, 6, 6)
        val title = state.title
        val typographyLocal = ThemeLocals.typography
        val titleStyle = (composer.consume(typographyLocal) as AppTypography).title
        val titleColor = (composer.consume(colorsLocal) as AppColors).onSurface
        Texts.text(title, t0(centerHorizontally), titleColor, 0L, null, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                titleStyle, composer, 0, 0, 130040)
        Spacers.vertical(SpacingSmall, null, null, composer, 6, 6)
        val caption = state.caption
        val captionStyle = (composer.consume(typographyLocal) as AppTypography).body
        val captionColor = (composer.consume(colorsLocal) as AppColors).onSurfaceVariant
        Texts.text(caption, ModifierExt.paddingEdges(t0(centerHorizontally), null, spacing, null, null, 13), captionColor, 0L,
                null, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 130040)
        // end(true) closes the node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart class is shared with SavedCards, and the trailing index 22 here against 23
        // there tells the two apart.
        scope.updateBlock = IndexedRestartBlock(state, scrollState, paddingValues, changed, 22)
    }
}

/**
 * Draws the saved-cards page in the same padded, scrollable column as EmptyPayments. It shows a
 * headline title, a subtitle, one SavedCardRow per card with each row followed by a SpacingLarge
 * spacer, and then the footer caption. Unlike EmptyPayments, it checks state with changedInstance.
 */
fun SavedCards(state: SavedCardsState, scrollState: ScrollState, paddingValues: PaddingValues,
        composer: Composer, changed: Int) {
    composer.startRestartGroup(-1378895331)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(scrollState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(paddingValues)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val fillMaxSize = h2_2.c
        val colorsLocal = ThemeLocals.colors
        val modifier = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.q_2.m(androidx.compose.foundation.q_2.g(fillMaxSize,
                (composer.consume(colorsLocal) as AppColors).background, d0_2.b), scrollState, true), paddingValues)
        val spacing = SpacingLarge
        val paddedModifier = ModifierExt.padding(modifier, spacing)
        val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, Alignments.start, composer, 6)
        val keyHash = composer.compoundKeyHash
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materialize(composer, paddedModifier)
        val factory = NodeUpdaters.factory
        // Emit the column node and apply its properties
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
        Updater.set(composer, localMap, NodeUpdaters.setCompositionLocalMap)
        Updater.setHash(composer, compositeKeyHash, NodeUpdaters.setCompositeKeyHash)
        Updater.initialize(composer, NodeUpdaters.initializer)
        Updater.set(composer, materializedModifier, NodeUpdaters.setModifier)
        val title = state.title
        val typographyLocal = ThemeLocals.typography
        val titleStyle = (composer.consume(typographyLocal) as AppTypography).headline
        val titleColor = (composer.consume(colorsLocal) as AppColors).onSurface
        Texts.text(title, ModifierExt.paddingEdges(EmptyModifier, spacing, null, null, null, 14), titleColor, 0L, null, null,
                null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064)
        Spacers.vertical(SpacingSmall, null, null, composer, 6, 6)
        val subtitle = state.subtitle
        val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).subtitle
        Texts.text(subtitle, null, (composer.consume(colorsLocal) as AppColors).onSurfaceVariant, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
        Spacers.vertical(spacing, null, null, composer, 6, 6)
        // The loop sits in its own replace group, so a changing number of cards does not shift the
        // slots of the footer that follows. The last card also gets a spacer before the footer.
        composer.startReplaceGroup(623951086)
        for (card in state.cards) {
            SavedCardRow(card, composer, 0)
            Spacers.vertical(SpacingLarge, null, null, composer, 6, 6)
        }
        composer.end(false)
        val footer = state.footer
        val footerStyle = (composer.consume(ThemeLocals.typography) as AppTypography).caption
        Texts.text(footer, null, (composer.consume(ThemeLocals.colors) as AppColors).onSurfaceVariant, 0L, null, null, null,
                0L, null, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0, 131066)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = IndexedRestartBlock(state, scrollState, paddingValues, changed, 23)
    }
}

/**
 * Builds the screen state from the billing accounts and the current event, then delegates all
 * drawing to ManagePaymentsContent. Seven parameters fill three-bit slots in changed, from
 * billingAccounts at bits 1-3 to onDismissBottomSheet at bits 19-21. 599186 is the unchanged code
 * in all seven, so the body is skipped only when every input is reported the same and bit 0 is
 * clear.
 */
@Suppress("UNCHECKED_CAST")
fun ManagePaymentsScreen(billingAccounts: List<BillingAccount>?, event: PaymentsEvent?, onCloseClick: () -> Unit,
        onCardOptionsClicked: (BillingAccount) -> Unit, onDeleteBillingAcct: (BillingAccount) -> Unit,
        onSetDefaultBillingAcct: (BillingAccount) -> Unit, onDismissBottomSheet: () -> Unit,
        composer: Composer, changed: Int) {
    composer.startRestartGroup(-950076234)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(billingAccounts)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(event)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCloseClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCardOptionsClicked)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDeleteBillingAcct)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSetDefaultBillingAcct)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismissBottomSheet)) 1048576 else 524288)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
        // Drops the force bit and everything above bit 21 before slot bits are forwarded to
        // rememberState.
        val maskedDirty = 0x3ffffe and dirty
        val isDefaultOptions = event is DefaultCardOptions
        val empty = ComposerDefaults.empty
        // Sheet actions depend on whether the chosen card is the default one
        val sheetContent: BottomSheetContent?
        if (isDefaultOptions) {
            // Each branch opens a replace group with its own key, so when the event type switches,
            // the remembered callbacks of one branch are never read back as the other's.
            composer.startReplaceGroup(1159825892)
            val deleteLabel = StringLoader.getString(R.string.manage_payments_make_default_no, composer)
            // onDeleteBillingAcct sits in bits 13-15. A slot value of 16384 counts as changed
            // outright, and when the slot xor 0x6000 exceeds 16384 the composer is asked again.
            // The event test on the next line works the same way on bits 4-6, with 32 as its
            // changed code.
            val deleteChanged = ((dirty and 0xe000) xor 0x6000) > 16384 && composer.changed(onDeleteBillingAcct) ||
                    (dirty and 0x6000) == 16384
            val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(event) || (dirty and 0x30) == 32) or
                    deleteChanged
            // The remembered slot holds the delete callback. It is rebuilt when the event or the
            // handler changed, or when the slot is still empty on first composition, so the
            // callback always carries the current event.
            var deleteCallback = composer.rememberedValue()
            if (invalid || deleteCallback === empty) {
                deleteCallback = CardActionCallback(onDeleteBillingAcct, event, 0)
                composer.updateRememberedValue(deleteCallback)
            }
            // The unchecked cast relies on this slot only ever holding the CardActionCallback
            // stored just above.
            val onDelete = deleteCallback as () -> Unit
            sheetContent = DefaultCardSheet(deleteLabel, onDelete)
            composer.end(false)
        } else if (event is NonDefaultCardOptions) {
            composer.startReplaceGroup(1160196435)
            val makeDefaultLabel = StringLoader.getString(R.string.manage_payments_make_default_yes, composer)
            val deleteLabel = StringLoader.getString(R.string.manage_payments_make_default_no, composer)
            // Applies the same slot test to onSetDefaultBillingAcct in bits 16-18, with 131072 as
            // its changed code.
            val setDefaultChanged = ((dirty and 0x70000) xor 0x30000) > 131072 && composer.changed(onSetDefaultBillingAcct) ||
                    (dirty and 0x30000) == 131072
            val eventBits = (dirty and 0x70) xor 0x30
            val eventChanged = eventBits > 32 && composer.changed(event) || (dirty and 0x30) == 32
            val setDefaultInvalid = eventChanged or setDefaultChanged
            // Make-default and delete each take their own remembered slot, read in this order, and
            // are rebuilt independently: a new onDeleteBillingAcct alone leaves the make-default
            // callback in place.
            var setDefaultCallback = composer.rememberedValue()
            if (setDefaultInvalid || setDefaultCallback === empty) {
                setDefaultCallback = CardActionCallback(onSetDefaultBillingAcct, event, 1)
                composer.updateRememberedValue(setDefaultCallback)
            }
            val onSetDefault = setDefaultCallback as () -> Unit
            val deleteInvalid = (((dirty and 0xe000) xor 0x6000) > 16384 && composer.changed(onDeleteBillingAcct) ||
                    (dirty and 0x6000) == 16384) or (eventBits > 32 && composer.changed(event) || (dirty and 0x30) == 32)
            var deleteCallback = composer.rememberedValue()
            if (deleteInvalid || deleteCallback === empty) {
                deleteCallback = CardActionCallback(onDeleteBillingAcct, event, 2)
                composer.updateRememberedValue(deleteCallback)
            }
            val onDelete = deleteCallback as () -> Unit
            sheetContent = NonDefaultCardSheet(makeDefaultLabel, deleteLabel, onSetDefault, onDelete)
            composer.end(false)
        } else {
            // A null event means no sheet, and the empty replace group keeps the group layout
            // parallel with the other branches. A non-null event that is neither options type
            // throws through WhenBranches.unmatched.
            if (event != null) {
                throw WhenBranches.unmatched(-378231158, composer, false)
            }
            composer.startReplaceGroup(1160676624)
            composer.end(false)
            sheetContent = null
        }
        // The sheet is shown exactly when an event is present. The same flag goes into every
        // card's options callback and into rememberState.
        val sheetVisible = event != null
        val toolbarTitle = StringLoader.getString(R.string.manage_payments_appbar, composer)
        val closeContentDesc = StringLoader.getString(R.string.toolbar_close, composer)
        val scrollState = androidx.compose.foundation.q_2.l(composer)
        val pageContent: PageContent
        // A null list and an empty list both lead to the empty page.
        if (billingAccounts != null && !billingAccounts.isEmpty()) {
            composer.startReplaceGroup(-378175274)
            val pageTitle = StringLoader.getString(R.string.manage_payments_title, composer)
            val pageSubtitle = StringLoader.getString(R.string.manage_payments_subtitle, composer)
            composer.startReplaceGroup(-378169425)
            val cards = ArrayList<SavedCardModel>(billingAccounts.size)
            for (account in billingAccounts) {
                val cardType = account.cardType
                // The card type picks the brand image, and any value not listed throws
                // NoWhenBranchMatchedException, which stops composition.
                val iconRes = when (cardType) {
                    UserBillingCardType.VISA -> R.drawable.img_card_visa
                    UserBillingCardType.MASTERCARD -> R.drawable.img_card_mastercard
                    UserBillingCardType.AMEX -> R.drawable.img_card_amex
                    UserBillingCardType.DISCOVER -> R.drawable.img_card_discover
                    UserBillingCardType.OTHER -> R.drawable.img_card_generic
                    else -> throw NoWhenBranchMatchedException()
                }
                // The same default label is stored in every SavedCardModel alongside that
                // account's isDefault flag.
                val defaultLabel = StringLoader.getString(R.string.manage_payments_default, composer)
                val description = account.description
                val expiresText = StringLoader.getFormattedString(R.string.manage_payments_expires,
                        arrayOf<Any?>(account.expirationDate), composer)
                val isDefault = account.isDefault
                val optionsHint = StringLoader.getString(R.string.manage_payments_click_dots, composer)
                // Remembered slots inside this loop are positional, one per card. The options
                // callback is rebuilt when sheet visibility changes, when onCardOptionsClicked
                // changes (bits 10-12, with 2048 as its changed code), or when a different account
                // instance sits at this position. A reordered list therefore never keeps another
                // account's callback.
                val invalid = composer.changedBoolean(sheetVisible) or
                        (((dirty and 0x1c00) xor 0xc00) > 2048 && composer.changed(onCardOptionsClicked) || (dirty and 0xc00) == 2048) or
                        composer.changedInstance(account)
                var optionsCallback = composer.rememberedValue()
                if (invalid || optionsCallback === empty) {
                    optionsCallback = ConditionalCallback(sheetVisible, onCardOptionsClicked, account, 4)
                    composer.updateRememberedValue(optionsCallback)
                }
                val onOptionsClick = optionsCallback as () -> Unit
                cards.add(SavedCardModel(iconRes, description, expiresText, isDefault, defaultLabel, onOptionsClick,
                        optionsHint, account))
            }
            composer.end(false)
            val footer = StringLoader.getString(R.string.manage_payments_footer, composer)
            pageContent = SavedCardsState(pageTitle, pageSubtitle, cards, footer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-378186152)
            val emptyTitle = StringLoader.getString(R.string.manage_payments_no_saved_credit_cards, composer)
                    .uppercase(Locale.ROOT)
            val emptyCaption = StringLoader.getString(R.string.manage_payments_new_payments, composer)
            pageContent = EmptyPaymentsState(emptyTitle, emptyCaption)
            composer.end(false)
        }
        // Shifting right by 18 moves onDismissBottomSheet's slot from bits 19-21 down to bits 1-3,
        // and 0xe keeps only those, so rememberState receives that slot alone as change bits. For
        // example, 524288 becomes 2 and 1048576 becomes 4.
        val sheetState = BottomSheets.rememberState((maskedDirty shr 18) and 0xe, composer, onDismissBottomSheet, sheetVisible)
        // A new ManagePaymentsScreenState is built on every run, and its equals feeds the
        // composer.changed check in ManagePaymentsContent.
        ManagePaymentsContent(ManagePaymentsScreenState(toolbarTitle, closeContentDesc, onCloseClick, scrollState,
                pageContent, sheetState, sheetContent), composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the caller's changed bits, so a rerun re-checks every parameter.
        scope.updateBlock = ManagePaymentsRestartBlock(billingAccounts, event, onCloseClick, onCardOptionsClicked,
                onDeleteBillingAcct, onSetDefaultBillingAcct, onDismissBottomSheet, changed)
    }
}

/**
 * Places the screen in BottomSheets.scaffold, passing it the scaffold state from the screen state
 * and three remembered lambdas built around that same state: ScaffoldLambda, and ScreenSlotLambda
 * with index 0 and 1. Like SavedCardRow, it skips unless composer.changed(state) reports a change
 * or the force bit is set.
 */
fun ManagePaymentsContent(state: ManagePaymentsScreenState, composer: Composer, changed: Int) {
    composer.startRestartGroup(1569443373)
    val dirty = (if (composer.changed(state)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        BottomSheets.scaffold(ComposableLambdas.rememberLambda(902570075, ScaffoldLambda(state), composer),
                ComposableLambdas.rememberLambda(-231097492, ScreenSlotLambda(state, 0), composer), null, 0,
                state.bottomSheetScaffoldState, null,
                ComposableLambdas.rememberLambda(-1507253084, ScreenSlotLambda(state, 1), composer), composer, 1575990, 36)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ScaffoldLambda also serves as the restart block, here built with the caller's changed
        // bits.
        scope.updateBlock = ScaffoldLambda(state, changed)
    }
}
