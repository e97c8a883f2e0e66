/*
 * Draws the deals screen's empty state as a centered column holding an illustration, the state's
 * headline in upper case and its centered body text, separated by theme spacers. All text and the
 * image's description come from the DealsEmptyUiState passed in, and the text styles are read from
 * SpacingLocal.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selnonex.dairyqueen.production.R
import app.deals2.DealsEmptyUiState
import app.ui2.padding
import app.compose3.PaddedSpacer
import theme.Space1
import theme.Space2
import theme.SpacingLocal
import theme.Instance

@Composable
fun Content(state: DealsEmptyUiState, modifier: Modifier) {
    Box(modifier.padding(Space2.Instance), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The drawable is fixed whatever the state holds; only its accessibility label comes
            // from state.iconContentDescription.
            Image(drawablePainter(R.drawable.ic_deals_empty_rebrand, 0), state.iconContentDescription)
            PaddedSpacer(Space2.Instance)
            val style = SpacingLocal.current
            val headline = state.headline
            // Kotlin's uppercase() is locale-invariant, so "no deals" always becomes "NO DEALS".
            val headlineUpper = headline.uppercase()
            Text(headlineUpper, style = style.h6Bold)
            PaddedSpacer(Space1.Instance)
            val bodyStyle = SpacingLocal.current
            Text(state.body, textAlign = TextAlign.Center, style = bodyStyle.body1)
        }
    }
}
