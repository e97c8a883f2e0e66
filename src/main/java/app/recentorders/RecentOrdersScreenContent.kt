/*
 * Wraps the recent orders list in the fragment's selected theme and wires its click callbacks to
 * handlers bound to that fragment.
 */
package app.recentorders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment
import orders.RecentOrdersContent
import theme.ThemeProvider

/**
 * Container Compose view which displays a recent orders screen
 */
class RecentOrdersScreenContent(
  private val fragment: RecentOrdersFragment,
  private val isReorderEnabled: Boolean,
) {
  @Composable
  operator fun invoke() {
    ThemeProvider(theme = fragment.getSelectedTheme.theme) {
      val viewModel = fragment.recentOrdersViewModel

      // Each callback is remembered with the fragment as key, so recomposition reuses the same
      // instance until the fragment changes; handler codes 1, 2 and 3 open the receipt, open the
      // confirmation screen and reorder.
      RecentOrdersContent(
        viewModel = viewModel,
        onReceiptClick = remember(fragment) { RecentOrderActionHandler(fragment, 1) },
        onTrackOrderClick = remember(fragment) { RecentOrderActionHandler(fragment, 2) },
        onReorderClick = remember(fragment) { RecentOrderActionHandler(fragment, 3) },
        onBackClick = remember(fragment) { RecentOrdersAction(fragment, 2) },
        onCheckInClick = remember(fragment) { RecentOrdersAction(fragment, 1) },
        onLoginClick = remember(fragment) { RecentOrdersAction(fragment, 0) },
        isReorderEnabled = isReorderEnabled,
      )
    }
  }
}
