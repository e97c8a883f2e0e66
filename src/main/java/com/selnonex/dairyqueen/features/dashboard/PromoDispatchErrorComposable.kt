package com.selnonex.dairyqueen.features.dashboard

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.production.R

/**
 * Tells the guest that the promo's item [itemName] can't be delivered: a title, the message naming
 * the item and one button ([onPrimaryAction]); dismissing the dialog calls [onDismiss].
 */
@Composable
fun PromoDispatchErrorComposable(itemName: String, onPrimaryAction: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onPrimaryAction) {
                Text(stringResource(R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.dashboard_item_unavailable_for_delivery)) },
        text = { Text(stringResource(R.string.dashboard_sorry_this_item_isnt_available_for_dispatch, itemName)) },
    )
}
