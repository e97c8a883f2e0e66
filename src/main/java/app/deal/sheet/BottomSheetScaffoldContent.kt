package app.deal.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productoptions.PreferenceItems
import app.productoptions.ProductOptionStyles
import app.ui2.ProductDetailComposables
import theme.LocalDqColors

/**
 * Sheet content of the bottom sheet scaffold: shows the annotated text and the reset dialog
 * content when present, or an empty spacer when neither is set.
 */
@Composable
fun ColumnScope.BottomSheetScaffoldSheetContent(sheetState: ProductOptionStyles) {
    // Only when both are null does the sheet show an empty Spacer. If either one is set, the
    // Spacer is skipped.
    if (sheetState.colors == null && sheetState.textStyle == null) {
        Spacer(Modifier)
    } else {
        // Each property is copied to a local so that Kotlin can smart-cast it to non-null. A
        // property read from another type can't be smart-cast.
        val annotatedText = sheetState.textStyle
        if (annotatedText != null) {
            PreferenceItems.annotatedText(annotatedText, Modifier.navigationBarsPadding())
        }
        // If both are set, both are shown: the text first, then the reset content, each with
        // navigation bar padding.
        val resetDialogContent = sheetState.colors
        if (resetDialogContent != null) {
            ProductDetailComposables.resetDialogContent(resetDialogContent, Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Main content of the bottom sheet scaffold: a scrollable sheet filling the remaining height,
 * followed by the product options.
 */
@Composable
fun BottomSheetScaffoldContent(paddingValues: PaddingValues, sheetState: ProductOptionStyles) {
    Column(modifier = Modifier.fillMaxSize().background(LocalDqColors.current.background)) {
        // Weighted Column children are measured last, so the scrolling sheet takes whatever height
        // productOptions leaves. The scroll position lives in sheetState.
        val modifier = Modifier.verticalScroll(sheetState.scrollState, true).weight(1.0f, true)
        ProductDetailComposables.modalSheet(sheetState, modifier)
        ProductDetailComposables.productOptions(sheetState.shapes, null)
    }
}
