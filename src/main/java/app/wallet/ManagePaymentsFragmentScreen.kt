/*
 * Shows the user's saved payment cards and lets them make a card the default or delete it. The
 * card list comes from the view model's rewardsCache LiveData, copied into Compose state by an
 * observer tied to the composition's lifecycle owner. Which options dialog is open comes from
 * rewardsStateFlow. Tapping a row's options button reports the card to the view model. The
 * dialog's buttons call the view model's default, delete and dismiss methods.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.features.mydq.managepayments.ManagePaymentsFragment
import com.selnonex.dairyqueen.production.R

/**
 * The manage payments screen of [fragment]: the saved cards, each with its options; the default
 * card's options offer delete only, any other card's also make-default.
 */
@Composable
fun ManagePaymentsScreen(fragment: ManagePaymentsFragment) {
    val viewModel = fragment.viewModel
    // Seeding the state from the LiveData's current value lets the first frame show cards that are
    // already cached. Keying it on viewModel gives a new view model fresh state.
    val cards = remember(viewModel) { mutableStateOf(viewModel.rewardsCache.value as List<*>?) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts when the view model or lifecycle owner changes. Removing the observer on
    // dispose keeps a stale observer from writing into this state.
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<Any?> { cards.value = it as List<*>? }
        viewModel.rewardsCache.observe(lifecycleOwner, observer)
        onDispose { viewModel.rewardsCache.removeObserver(observer) }
    }
    // The collected value decides below which options dialog, if any, is drawn.
    val options by viewModel.rewardsStateFlow.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = { fragment.findNavController().popBackStack() }) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.manage_payments_title))
        }
        // A null cache counts as empty, and elements that are not BillingAccount are dropped. For
        // example, two cards and one other item give two rows.
        val saved = cards.value.orEmpty().filterIsInstance<BillingAccount>()
        if (saved.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.manage_payments_no_saved_credit_cards))
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by accountId, so each row keeps its identity when the list
                // changes. LazyColumn requires these keys to be unique.
                items(saved, key = { it.accountId }) { card -> CardRow(card, viewModel::onCardOptionsClicked) }
            }
        }
    }

    // The dialog is drawn after the Column, so it appears over the list. Any other value,
    // including null, draws no dialog.
    when (val sheet = options) {
        is DefaultCardOptions -> CardOptions(sheet.card, canMakeDefault = false, viewModel)
        is NonDefaultCardOptions -> CardOptions(sheet.card, canMakeDefault = true, viewModel)
        else -> Unit
    }
}

/** One saved card: its kind's icon, last digits, expiry and the default tag, then its options. */
@Composable
private fun CardRow(card: BillingAccount, onOptions: (BillingAccount) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Image(painterResource(card.cardImageResId), contentDescription = null)
        // weight(1f) gives the text column the width left between the icon and the options button.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(stringResource(R.string.manage_payments_card_prefix, card.lastFourDigits))
            Text(stringResource(R.string.manage_payments_expires, card.expirationText))
            if (card.isDefault) Text(stringResource(R.string.manage_payments_default))
        }
        // The tapped card goes to onCardOptionsClicked. A dialog appears only once
        // rewardsStateFlow holds one of the two options states.
        TextButton(onClick = { onOptions(card) }) { Text(stringResource(R.string.manage_payments_click_dots)) }
    }
}

/** The card's options: make it the default (not offered for the default card) or delete it. */
@Composable
private fun CardOptions(card: BillingAccount, canMakeDefault: Boolean, viewModel: WalletViewModel) {
    // The dialog is driven by the options state, so it stays visible until the view model changes
    // that state. A dismiss request only calls onDismissBottomSheet.
    AlertDialog(
        onDismissRequest = viewModel::onDismissBottomSheet,
        text = { Text(stringResource(R.string.manage_payments_card_prefix, card.lastFourDigits)) },
        confirmButton = {
            if (canMakeDefault) {
                // When canMakeDefault is false the confirm slot is empty, so the default card's
                // dialog offers only delete.
                TextButton(onClick = { viewModel.setDefaultBillingAccount(card) }) {
                    Text(stringResource(R.string.manage_payments_default))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = { viewModel.deleteBillingAccount(card) }) {
                Text(stringResource(R.string.favorite_orders_delete))
            }
        },
    )
}
