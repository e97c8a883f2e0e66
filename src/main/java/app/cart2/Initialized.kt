/*
 * Holds a whole built cart screen as one CartErrorType variant: toolbar, header, products,
 * upsells, subtotal, rewards, sign-in and checkout button state, together with Compose scroll and
 * bottom-sheet state and a CartEffectChannel.
 */
package app.cart2

import androidx.compose.foundation.ScrollState
import app.compose2.CartEffectChannel
import app.compose2.SheetStatePair
import app.disclaimer.FeeDisclaimerDialogContent
import app.favorite.orders.FavoriteOrderDeleteDialogState
import app.favorite.orders.FavoriteOrderNameDialogState
import cart.CartHeaderState
import cart.CartProductsDisplayModel
import cart.CartRewardsComponentState
import cart.CartRowState
import cart.CartSignInState
import cart.CartToolbarState
import upsell.DealsList

public data class Initialized(
  val isLoading: Boolean,
  val dialogContent: FeeDisclaimerDialogContent,
  val toolbar: CartToolbarState,
  val scrollState: ScrollState,
  val headerState: CartHeaderState,
  val products: CartProductsDisplayModel,
  val saveDialogState: FavoriteOrderNameDialogState?,
  val deleteDialogState: FavoriteOrderDeleteDialogState?,
  val upsells: DealsList,
  val subtotal: CartErrorType,
  val couponProgressDisplayModel: CartRowState?,
  val rewards: CartRewardsComponentState?,
  val signInState: CartSignInState?,
  val checkoutButtonState: CartCheckoutButtonState,
  val snackbarHostState: CartEffectChannel,
  val bottomSheetScaffoldState: SheetStatePair,
  val bottomSheetContentState: CartRowState,
) : CartErrorType()
