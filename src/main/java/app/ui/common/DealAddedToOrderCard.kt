package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.actions.RedeemableAddedToOrderCardContent
import theme.CardShape
import theme.tokenSpacedBy

/** A column's vertical arrangement with the given spacing token between its children. */
fun verticalSpacing(space: Any?): Arrangement.Vertical = tokenSpacedBy(space)

/**
 * Shown in place of the "use in mobile order" button once the deal is on the order: the check mark, the "added" text
 * and the button that takes the deal off the order again.
 */
@Composable
internal fun DealAddedToOrderCard(content: RedeemableAddedToOrderCardContent) {
    Card(modifier = Modifier.fillMaxWidth(), shape = CardShape) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(content.checkmarkId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Text(text = content.addedString, modifier = Modifier.weight(1f))
            TextButton(onClick = content.onClickRemove) {
                Text(text = content.removeButtonText)
            }
        }
    }
}
