package cart.ordertype

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selnonex.dairyqueen.features.cart.ordertype.CartOrderTypeConfirmationBottomSheetFragment
import theme.ThemeProvider

// Sheet content: the selected theme wrapping the order type confirmation dialog.
fun changeOrderTypeSheetContent(
    fragment: CartOrderTypeConfirmationBottomSheetFragment,
): @Composable () -> Unit = {
    ThemeProvider(fragment.getSelectedTheme.theme) {
        // Remembered per fragment, so the dialog receives the same dismiss callback on every
        // recomposition.
        val closeModal = remember(fragment) { fragment::dismiss }
        CartOrderTypeConfirmationDialog(
            fragment.viewModel,
            closeModal
        )
    }
}

/**
 * The sheet's content as the fragment sets it.
 */
@Composable
fun ChangeOrderTypeSheetLambda(fragment: CartOrderTypeConfirmationBottomSheetFragment) {
    val content = remember(fragment) { changeOrderTypeSheetContent(fragment) }
    content()
}
