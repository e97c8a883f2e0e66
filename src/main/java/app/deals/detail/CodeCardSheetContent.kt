package app.deals.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.createBarcodeBitmap

/**
 * The inside of the redeem-in-restaurant code card: the heading, the deal's barcode to scan at the counter with its
 * code under it, "or", and the button that redeems with the 5-digit code instead.
 */
@Composable
internal fun buildSheetContent(content: CodeCardContent) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = content.redeemText)
        val barcode = remember(content.barcodeBitmapString) { createBarcodeBitmap(content.barcodeBitmapString) }
        Image(
            bitmap = barcode,
            contentDescription = content.barcodeBitmapString,
            modifier = Modifier.size(160.dp),
        )
        Text(text = content.barcodeBitmapString)
        Text(text = content.orText)
        OutlinedButton(onClick = content.onRedeemWithCode, modifier = Modifier.fillMaxWidth()) {
            Text(text = content.redeemButtonText)
        }
    }
}
