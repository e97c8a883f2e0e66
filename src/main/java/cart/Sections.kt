package cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.cart2.CartActions
import app.cart2.SaveOrderMessage
import app.cart2.inComposition
import com.selnonex.dairyqueen.production.R

/** The cart's lines ([lines]), or [emptyText] when it has none, and the button back to the menu. */
data class CartSummary(
    val lines: List<CartProductDisplayModel>,
    val emptyText: String?,
    val browseText: String,
    val onBrowse: () -> Unit,
)

/** Below the lines: the suggested add-ons, the applied reward or deal, and a guest's sign-in ([onSignIn]). */
data class CartDetails(
    val upsells: List<CartUpsellDisplayModel>,
    val reward: AppliedRewardCardState?,
    val onSignIn: (() -> Unit)?,
)

/** The fee disclaimer's button: [text] opens the disclaimer's dialog. */
data class CartNotice(val text: String, val onClick: () -> Unit)

/** The favorite orders' buttons (a signed-in user's: save this cart, delete one) and the subtotal. */
data class CartFooterState(
    val saveOrder: FavoritesEnabledState?,
    val onDeleteOrder: (() -> Unit)?,
    val subtotal: String,
)

/**
 * The cart screen's sections as its content (app.cart2.ScaffoldContent) calls them, in compiled form: the composer
 * the runtime handed over is an argument; a null modifier is the plain one.
 */
object Sections {
    /** The bottom sheet: the location sheet or the coupon message; nothing otherwise. */
    @JvmStatic
    fun SheetContent(content: BottomSheetContentState, composer: Any, changed: Int) = inComposition(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (content) {
                is LocationWinbackBottomSheetState -> {
                    Text(content.title, style = MaterialTheme.typography.titleMedium)
                    Text(content.message)
                    Button(onClick = content.onPositiveChosen, modifier = Modifier.fillMaxWidth()) {
                        Text(content.positiveButtonText)
                    }
                    TextButton(onClick = { content.onNegativeChosen.invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text(content.negativeButtonText)
                    }
                }
                is CouponAppliedModalState -> {
                    Text(content.header, style = MaterialTheme.typography.titleMedium)
                    Text(content.body)
                    Button(onClick = { content.onButtonClick.invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text(content.buttonText)
                    }
                }
                else -> Unit
            }
        }
    }

    /** The order's rows (handoff method, time), each with its button. */
    @JvmStatic
    fun Header(header: CartHeaderState, modifier: Modifier?, composer: Any, changed: Int) = inComposition(composer) {
        Column(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) {
            header.rows.filterIsInstance<CartHeaderRowModel>().forEach { row ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(row.title, modifier = Modifier.weight(1f))
                    if (row.showButton) {
                        TextButton(onClick = row.onButtonClick) { Text(row.buttonText) }
                    }
                }
            }
            HorizontalDivider()
        }
    }

    /** The user looks far from the cart's restaurant: the banner's text and its close. */
    @JvmStatic
    fun Banner(banner: FarAwayBannerState, modifier: Modifier?, composer: Any, changed: Int) = inComposition(composer) {
        Card(modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(banner.farAwayBannerText)
                TextButton(onClick = { banner.onDismiss.invoke() }) { Text(stringResource(R.string.widget_dismiss)) }
            }
        }
    }

    /** The cart's lines: name, chosen options, price; the quantity steps by one (not below one), edit and remove. */
    @JvmStatic
    fun Summary(summary: CartSummary, modifier: Modifier?, composer: Any, changed: Int) = inComposition(composer) {
        Column(modifier = (modifier ?: Modifier).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (summary.emptyText != null) {
                Text(summary.emptyText)
            }
            summary.lines.forEach { line -> CartLine(line) }
            TextButton(onClick = summary.onBrowse) { Text(summary.browseText) }
        }
    }

    /** The suggested add-ons (a tap puts one in the cart), the applied reward or deal, and a guest's sign-in. */
    @JvmStatic
    fun Details(details: CartDetails, composer: Any, changed: Int) = inComposition(composer) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            details.upsells.forEach { upsell ->
                Row(modifier = Modifier.fillMaxWidth().clickable(onClick = upsell.onClick).padding(vertical = 4.dp)) {
                    Text(upsell.name, modifier = Modifier.weight(1f))
                    Text(upsell.cost)
                }
            }
            val reward = details.reward
            if (reward != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = reward.onClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(reward.caption, modifier = Modifier.weight(1f))
                    TextButton(onClick = reward.onRemoveReward) { Text(reward.removeBtnAccessibilityLabel) }
                }
            }
            if (details.onSignIn != null) {
                TextButton(onClick = details.onSignIn) { Text(stringResource(R.string.checkout_sign_in_sign_up)) }
            }
        }
    }

    /** The fee disclaimer's button. */
    @JvmStatic
    fun Notice(notice: CartNotice, modifier: Modifier?, padding: Float, composer: Any, changed: Int, defaults: Int) =
        inComposition(composer) {
            TextButton(onClick = notice.onClick, modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) {
                Text(notice.text)
            }
        }

    /** A signed-in user's favorite orders (save this cart as one, delete one) and the subtotal. */
    @JvmStatic
    fun Footer(footer: CartFooterState, modifier: Modifier?, composer: Any, changed: Int) = inComposition(composer) {
        Column(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) {
            Row {
                val saveOrder = footer.saveOrder
                if (saveOrder != null) {
                    TextButton(onClick = saveOrder.onClick, enabled = !saveOrder.playAnimation) { Text(saveOrder.buttonText) }
                }
                if (footer.onDeleteOrder != null) {
                    TextButton(onClick = footer.onDeleteOrder) { Text(stringResource(R.string.favorite_orders_delete)) }
                }
            }
            Row {
                Text(stringResource(R.string.checkout_subtotal), modifier = Modifier.weight(1f))
                Text(footer.subtotal)
            }
        }
    }

    /** The checkout button, under the scrolling part. */
    @JvmStatic
    fun Actions(actions: CartActions, modifier: Modifier?, composer: Any, changed: Int) = inComposition(composer) {
        Button(onClick = { actions.onCheckout.invoke() }, modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.checkout_checkout))
        }
    }
}

/** The card above the cart's lines: the save-order banner with its close. */
object MessageCard {
    @JvmStatic
    fun Content(message: SaveOrderMessage, composer: Any, changed: Int) = inComposition(composer) {
        Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(message.text, modifier = Modifier.weight(1f))
                TextButton(onClick = message.onDismiss) { Text(message.dismissText) }
            }
        }
    }
}

@androidx.compose.runtime.Composable
private fun CartLine(line: CartProductDisplayModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(line.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
            Text(line.price)
        }
        if (line.modifiers.isNotEmpty()) {
            Text(line.modifiers, style = MaterialTheme.typography.bodySmall)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val decrease = stringResource(R.string.content_description_decrease_quantity)
            val increase = stringResource(R.string.content_description_increase_quantity)
            TextButton(
                onClick = { line.onUpdateQuantity(line.quantity - 1) },
                enabled = line.quantity > line.quantityOptions.first(),
                modifier = Modifier.semantics { contentDescription = decrease },
            ) { Text("-") }
            Text(line.quantity.toString(), modifier = Modifier.semantics { contentDescription = line.quantityContentDescription })
            TextButton(
                onClick = { line.onUpdateQuantity(line.quantity + 1) },
                modifier = Modifier.semantics { contentDescription = increase },
            ) { Text("+") }
            Spacer(Modifier.weight(1f))
            if (line.editButtonText.isNotEmpty()) {
                TextButton(onClick = line.editAction) { Text(line.editButtonText) }
            }
            TextButton(onClick = line.removeAction) { Text(line.removeButtonText) }
        }
        HorizontalDivider()
    }
}
