package app.receipt

import androidx.compose.runtime.Composable
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import theme.AppTheme

/**
 * Content of [ManualReceiptEntryFragment]: id 0 applies the app theme around the screen,
 * any other id renders the screen itself.
 */
class ManualEntryContentLambda(
    val fragment: ManualReceiptEntryFragment,
    val id: Int
) {
    @Composable
    operator fun invoke() {
        when (this.id) {
            // Id 0 only supplies the theme and re-invokes this class with id 1. The screen is
            // therefore always composed inside AppTheme.
            0 -> AppTheme(this.fragment.getTheme.theme) {
                ManualEntryContentLambda(this.fragment, 1)()
            }

            else -> ManualReceiptEntryScreen(
                this.fragment.uiState.value,
                { this.fragment.onBack() },
                { this.fragment.onSave() },
                { e -> this.fragment.onChange(e) }
            )
        }
    }
}
