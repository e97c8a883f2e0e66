/*
 * Draws a product option group as a column: its state card on top, then, when expanded, one row
 * per option.
 */
package app.productoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b2.e0_2

internal val optionTypes = listOf(
    ProductOptionPreviews.quantityOption,
    ProductOptionPreviews.singleOption,
    ProductOptionPreviews.multiOption,
    ProductOptionPreviews.stepOption,
)

@Composable
fun ProductOptionGroup(
    state: ProductOptionGroupState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = e0_2.a(modifier),
    ) {
        stateCard(state)

        // Collapsed groups show only the card.
        if (state.isExpanded) {
            // Rows follow list order and share one showImages flag.
            state.productOptions.forEach { optionItemState ->
                optionItem(optionItemState = optionItemState, state.showImages)
            }
        }
    }
}
