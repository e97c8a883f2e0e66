/*
 * Renders a vertically scrolling selection screen from a SelectPaymentContentState. It shows a
 * heading, one selectable card per available credit card, an optional gift card, a progress bar
 * and one or two text buttons. Both row composables wrap SelectableCard, and their onFocus
 * modifier with autoSelect calls the same onSelect callback used for taps, so focus and clicks
 * select a row the same way. fetchMenu is a separate suspend helper that asks the repository to
 * fetch a menu with refreshMacros turned on.
 */
package app.ui.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import common.LinearProgress
import common.PaddedSpacer
import data.MenuRepository
import focus.onFocus
import modifiers.padded
import app.checkout4.CreditCardState
import app.checkout4.GiftCardState
import app.checkout4.SelectPaymentContentState
import theme.ColorsLocal
import theme.Space2
import theme.TypographyLocal

@Composable
fun MenuItemRow(state: CreditCardState) {
    // Selection is read from state.expirationTime; with autoSelect, receiving focus calls
    // onSelect, so moving focus onto a row selects it without a click.
    SelectableCard(
        selected = state.expirationTime,
        onSelectedChange = state.onSelect,
        modifier = Modifier.onFocus({ state.onSelect() }, autoSelect = true),
        content = { ErrorSectionLambda(state) }
    )
}

@Composable
fun SubMenuRow(state: GiftCardState) {
    // Same focus-selects pattern as MenuItemRow, with the selected flag read from state.border.
    SelectableCard(
        selected = state.border,
        onSelectedChange = state.onSelect,
        modifier = Modifier.onFocus({ state.onSelect() }, autoSelect = true),
        content = { ActionSectionLambda(state) }
    )
}

@Composable
fun MenuSection(state: SelectPaymentContentState) {
    Column(
        modifier = androidx.compose.foundation.layout.c_2.o(
            Modifier.background(ColorsLocal.current.containNeutralPrimaryBase, RectangleShape)
                .padded(Space2)
                .verticalScroll(rememberScrollState())
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.heading,
            style = TypographyLocal.current.h4Bold
        )

        PaddedSpacer(Space2)

        // Each card brings its own trailing spacer, so an empty list adds nothing between the
        // heading spacer and what follows.
        for (card in state.availableCreditCards) {
            MenuItemRow(card)
            PaddedSpacer(Space2)
        }

        // The gift card row and its spacer are emitted only when appliedGiftCard is non-null.
        state.appliedGiftCard?.let { gc ->
            SubMenuRow(gc)
            PaddedSpacer(Space2)
        }

        LinearProgress()
        PaddedSpacer(Space2)

        state.addCreditCardButtonState.let { AddButton ->
            ActionTextButton(
                text = AddButton.text,
                onClick = AddButton.onClick
            )
        }

        // The spacer sits inside the let, so the gap above the second button appears only when
        // that button exists.
        state.addGiftCardButtonState?.let { AddButton ->
            PaddedSpacer(Space2)
            ActionTextButton(
                text = AddButton.text,
                onClick = AddButton.onClick
            )
        }
    }
}

suspend fun fetchMenu(repository: MenuRepository, menuId: String) {
    // The trailing lambda configures the request; being suspend, this must be called from a
    // coroutine.
    repository.fetch(menuId) {
        refreshMacros = true
    }
}
