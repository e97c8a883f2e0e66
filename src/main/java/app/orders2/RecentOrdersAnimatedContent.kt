/*
 * Draws a recent orders representation by its state. A loaded state is turned into a view state by
 * toViewState, which gets the stored click callbacks and the enabled flag. RecentOrdersScaffold
 * then draws that view state with the retry callback. A loading state shows LoadingContent with
 * true instead.
 */
package app.orders2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose3.LoadingContent
import app.recentorders.LoadedState
import app.recentorders.LoadingState
import app.recentorders.RecentOrdersRepresentation

// Content shown by AnimatedContent for each recent orders representation.
internal class RecentOrdersAnimatedContent(
  private val onRecentOrderClick: (Long) -> Unit,
  private val onOrderStatusClick: (String) -> Unit,
  private val onOrderActionClick: (String) -> Unit,
  private val onPointsHistoryClick: () -> Unit,
  private val isEnabled: Boolean,
  private val onSignInClick: () -> Unit,
  private val onRetryClick: () -> Unit,
) : @Composable AnimatedContentScope.(RecentOrdersRepresentation) -> Unit {

  /**
   * The scope parameter exists because the receiver of the implemented extension function type
   * becomes invoke's first argument; it is not used here.
   */
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    it: RecentOrdersRepresentation,
  ) {
    // onRetryClick is passed to the scaffold rather than to toViewState, so retry handling stays
    // outside the mapped view state.
    when (it) {
      is LoadedState -> RecentOrdersScaffold(
        state = it.toViewState(
          onRecentOrderClick = onRecentOrderClick,
          onOrderStatusClick = onOrderStatusClick,
          onOrderActionClick = onOrderActionClick,
          onPointsHistoryClick = onPointsHistoryClick,
          isEnabled = isEnabled,
          onSignInClick = onSignInClick,
        ),
        onRetryClick = onRetryClick,
      )

      is LoadingState -> LoadingContent(true)
    }
  }
}
