/*
 * Turns one ProductDetailState into composable lambdas: lazy-list item bodies for the heading,
 * size picker, choice sections, customize card, quantity picker and nutrition footer, plus a
 * snackbar host slot and a scaffold body slot. Every lambda captures the same fixed state, so
 * reflecting a changed state means building a new instance. Optional sections draw nothing when
 * their parts of the state are null.
 */
package app.productdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.DialogVisibility
import app.compose3.PaddedSpacer
import app.ui.deals.DealsBadgeList
import app.ui.deals.ProductDetailBottomBar
import app.ui.deals.ProductDetailHeading
import app.ui.deals.nutritionFooter
import app.ui.deals.quantityPicker
import components.stripedBackground
import app.ui2.paddingEdges
import app.ui2.paddingSymmetric
import theme.Space2
import theme.Space4
import theme.SpacingSize8
import productdetail.bottomSheetContent
import productdetail.productDetailSnackbar

/** Lazy list items and bottom sheet scaffold slots of the product detail screen. */
internal class ProductDetailContent(private val state: ProductDetailState) {
    val headingState: @Composable LazyItemScope.() -> Unit = {
        ProductDetailHeading(state.headingState)
    }
    /**
     * Draws nothing when sizePickerState is null; otherwise a badge list, a Space4 spacer and a
     * divider.
     */
    val sizePickerState: @Composable LazyItemScope.() -> Unit = {
        val sizePickerState = state.sizePickerState
        if (sizePickerState != null) {
            DealsBadgeList(sizePickerState, Modifier.paddingSymmetric(Space2))
            PaddedSpacer(Space4)
            // The 1 dp divider uses stripeColor so it matches the striped background drawn in
            // lazyListState.
            HorizontalDivider(Modifier.paddingSymmetric(Space2), 1.dp, state.stripeColor)
        }
    }
    /**
     * Renders when either choice group exists, and passes both, so one of them may still be null.
     */
    val requiredChoicesState: @Composable LazyItemScope.() -> Unit = {
        if (state.requiredChoicesState != null || state.optionalChoicesState != null) {
            renderOptionSections(state.requiredChoicesState, state.optionalChoicesState, state.stripeColor)
        }
    }
    /**
     * Shows the card if either a combo button or a customize sheet exists; renderCustomizeCard
     * receives the whole state.
     */
    val makeComboButtonState: @Composable LazyItemScope.() -> Unit = {
        if (state.makeComboButtonState != null || state.customizeButtonState != null) {
            renderCustomizeCard(state)
        }
    }
    /**
     * Drawn unconditionally, unlike the sections above, after a Space4 spacer.
     */
    val quantityPickerState: @Composable LazyItemScope.() -> Unit = {
        PaddedSpacer(Space4)
        quantityPicker(state.quantityPickerState, null)
    }
    /**
     * The footer gets SpacingSize8 of top padding to separate it from the quantity picker.
     */
    val nutritionInfoState: @Composable LazyItemScope.() -> Unit = {
        nutritionFooter(state.nutritionInfoState, Modifier.paddingEdges(top = SpacingSize8))
    }
    /**
     * Hosts state.snackbarState and renders each snackbar with productDetailSnackbar.
     */
    val snackbarState: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(state.snackbarState, snackbar = productDetailSnackbar)
    }
    /**
     * DialogVisibility is driven by isLoading before the body is drawn.
     */
    val lazyListState: @Composable (PaddingValues) -> Unit = { paddingValues ->
        DialogVisibility(state.isLoading)
        Box(Modifier.fillMaxSize()) {
            // The background is applied before the padding, so the stripes fill the whole box
            // while the content is inset by the scaffold's paddingValues.
            bottomSheetContent(
                state,
                Modifier.stripedBackground(state.backgroundColor, state.stripeColor)
                    .fillMaxSize()
                    .padding(paddingValues),
            )
            // As the later child of the Box, the bottom bar is drawn over the sheet content,
            // pinned to the bottom center.
            ProductDetailBottomBar(state.bottomBarState, Modifier.align(Alignment.BottomCenter))
        }
    }
}
