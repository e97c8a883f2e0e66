package app.deal.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R

/**
 * The sheet shown after a sign-up, while [state] says it is shown: a welcome, the referral copy
 * when there is one, the welcome deal once it was found, a button that starts an order and, with a
 * deal, one that opens the deals. Dismissing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpSuccessModal(
    state: SignUpSuccessState,
    onStartOrder: () -> Unit,
    onViewDeals: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!state.isShown) return
    val deal = state.welcomeDeal as? ShowDeal
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.deals_welcome),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            state.referralCardCopy?.let { copy ->
                Text(text = copy, modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
            }
            if (deal != null) {
                Text(text = deal.dealTitle, modifier = Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
            }
            Button(onClick = onStartOrder, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(text = stringResource(R.string.dashboard_cta_order_now))
            }
            if (deal != null) {
                TextButton(onClick = onViewDeals, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.deals))
                }
            }
        }
    }
}
