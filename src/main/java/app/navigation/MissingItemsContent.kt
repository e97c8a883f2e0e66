package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import designsystem.components.PrimaryButton
import h3.ComposeBridge

/**
 * The missing-items sheet's content in the form MissingItemsFragment hands to its ComposeView (the compiled
 * androidx.compose.foundation.b0_2 kind 7): the items of [missingItems] that are not in the new store's menu,
 * under the "items unavailable" texts, and the "got it" button, which dismisses the sheet through
 * [MissingItemsFragment.onSheetDismissed].
 */
internal class MissingItemsContent(
    private val missingItems: Array<String>?,
    private val fragment: MissingItemsFragment,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        val body: @Composable () -> Unit = {
            MissingItemsSheet(
                MissingItemsSheetState(
                    stringResource(R.string.find_location_items_unavailable_at_this_location),
                    stringResource(R.string.find_location_we_re_sorry_there_are_items_in_your_bag_that_are_unavailable_at_this_location),
                    stringResource(R.string.find_location_removed_from_you_bag),
                    missingItems?.toList() ?: emptyList(),
                    stringResource(R.string.find_location_got_it_thanks),
                    fragment::onSheetDismissed,
                )
            )
        }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer!!), 0)
    }
}

@Composable
private fun MissingItemsSheet(state: MissingItemsSheetState) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = state.title)
        Text(text = state.description, modifier = Modifier.padding(top = 8.dp))
        Text(text = state.removedItemsHeading, modifier = Modifier.padding(top = 16.dp))
        state.missingItems.forEach { item ->
            Text(text = item, modifier = Modifier.padding(top = 4.dp))
        }
        PrimaryButton(state.buttonText, state.onGotItClick, Modifier.fillMaxWidth().padding(top = 16.dp))
    }
}
