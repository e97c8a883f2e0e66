/*
 * Builds and shows the confirmation dialog for deleting a favorite order.
 * rememberDeleteDialogState turns an order into a dialog state with localized texts, and
 * DeleteFavoriteOrderDialog draws that state inside a Compose Dialog.
 */
package app.forgotpassword

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.favorite.orders.FavoriteOrderCallback
import app.favorite.orders.FavoriteOrderDeleteDialogState
import app.favorite.orders.FavoriteOrderScaffoldContent
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.production.R
import java.util.Locale

object FavoriteOrderDeleteDialogs {
  @Composable
  @JvmStatic
  fun DeleteFavoriteOrderDialog(state: FavoriteOrderDeleteDialogState) {
    Dialog(
      onDismissRequest = (state.onDismiss)
    ) {
      FavoriteOrderScaffoldContent(state)
    }
  }

  @Composable
  @JvmStatic
  fun rememberDeleteDialogState(
    order: FavoriteOrder?,
    onDismiss: () -> Unit,
    onDelete: (FavoriteOrder) -> Unit,
  ): FavoriteOrderDeleteDialogState? {
    // A null order yields null state, and the string lookups and remember below are then skipped.
    if (order == null) return null
    // Locale.ROOT keeps the upper-casing independent of the device locale's case rules.
    val cancelText = stringResource(R.string.favorite_orders_cancel).uppercase(Locale.ROOT)
    val deleteText = stringResource(R.string.favorite_orders_delete).uppercase(Locale.ROOT)
    return FavoriteOrderDeleteDialogState(
      title = stringResource(R.string.favorite_orders_delete_title),
      subtitle = stringResource(R.string.favorite_orders_delete_subtitle, (order.name
        ?: "this favorite")),
      cancelText = (cancelText),
      deleteText = (deleteText),
      onDismiss = (onDismiss),
      onDelete = (remember(order, onDelete) {
        // Keyed on order and onDelete, so one callback object survives recompositions until either
        // changes.
        FavoriteOrderCallback(onDelete, order, 0) as () -> Unit
      })
    )
  }

  /**
   * True only when every bit of flags is set in the source; for example, flags 0b0110 against
   * source 0b0100 fail.
   */
  @JvmStatic
  fun hasSource(MotionEvent: MotionEvent, flags: Int): Boolean = ((MotionEvent
    .getSource() and flags) == flags)
}
