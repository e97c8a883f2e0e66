/*
 * Builds the cart screen's Epoxy model list from an in-progress cart, the signed-in user and
 * location state. Each property setter stores its value and requests a rebuild. buildModels then
 * reads all of them together to emit a header, an optional sign-in prompt, totals, either the
 * products or an empty-cart card, upsell rows, rewards and a trailing sign-in prompt. Clicks and
 * edits go back out through the optional CartListener, which the header click handlers call
 * directly and which is handed to every other model.
 */
package com.selnonex.dairyqueen.features.cart

import account.UserProfile
import android.view.View
import cartdata.Cart
import cartdata.CartProduct
import cartdata.ProductOption
import cartdata.UpsellItem
import cartmodels.CartFooterModel_
import cartmodels.CartHeaderModel_
import cartmodels.CartTotalsModel_
import cartmodels.EmptyCartModel_
import cartmodels.ProductDividerModel_
import cartmodels.ProductModel
import cartmodels.ProductModel_
import cartmodels.ProductsFooterModel_
import cartmodels.RewardsModel
import cartmodels.RewardsModel_
import cartmodels.SignInModel_
import cartmodels.UpsellContainerModel_
import com.airbnb.epoxy.AsyncEpoxyController
import menu.MenuProduct
import promotions.Reward

/**
 * Passing true to AsyncEpoxyController makes model building and diffing run asynchronously, so
 * buildModels reads whatever property values are set when the build actually runs.
 */
class CartController(
  private val showSignInAboveBag: Boolean,
  val listener: CartListener?,
) : AsyncEpoxyController(true) {

  /**
   * Pairs the cart with the Radar pickup time so the header model receives both as a single value.
   */
  data class InProgressCartWithRadarPickupTime(
    val inProgressCart: Cart,
    val radarPickupTimeMinutes: Int?,
  )

  /**
   * Setting the cart always triggers a rebuild, including when it becomes null, which leaves the
   * list empty.
   */
  var inProgressCart: Cart? = null
    set(value) {
      field = value
      requestModelBuild()
    }

  /**
   * This setter and the two below skip the rebuild while there is no cart, since buildModels emits
   * nothing then; the next cart assignment picks up their stored values.
   */
  var isLocationFarAway: Boolean = false
    set(value) {
      field = value
      if (inProgressCart != null) {
        requestModelBuild()
      }
    }

  var radarPickupReadyTimeMinutes: Int? = null
    set(value) {
      field = value
      if (inProgressCart != null) {
        requestModelBuild()
      }
    }

  var user: UserProfile? = null
    set(value) {
      field = value
      if (inProgressCart != null) {
        requestModelBuild()
      }
    }

  override fun buildModels() {
    // Login state is only whether a user profile is set; it decides where the sign-in prompt goes
    // and whether rewards appear.
    val isLoggedIn = user != null
    inProgressCart?.let { inProgressCart ->
      inProgressCart.cartData.let { cartData ->
        val menuProducts = inProgressCart.menuProducts

        CartHeaderModel_()
            .id("cart-header")
            .inProgressCart(InProgressCartWithRadarPickupTime(inProgressCart, radarPickupReadyTimeMinutes))
            .isLocationFarAway(isLocationFarAway)
            .onLocationChangeClick(View.OnClickListener {
              listener?.onLocationChangeClicked()
            })
            .onCheckoutClick(View.OnClickListener {
              listener?.onCheckoutClicked()
            })
            .onSignInClick(View.OnClickListener {
              listener?.onSignInClicked()
            })
            .addTo(this)

        // When logged out, exactly one sign-in prompt is shown: here if showSignInAboveBag is
        // true, otherwise at the end of the list.
        if (!isLoggedIn && showSignInAboveBag) {
          renderSignIn()
        }

        val itemCount = cartData.itemCount()
        CartTotalsModel_()
            .id("cart-totals")
            .itemCount(itemCount)
            .addTo(this)

        // Links the upsell items to their corresponding MenuProduct
        cartData.upsellCategories?.let {
          // Flattens every category's items and fills each item's menuProduct before any upsell
          // model is built, so the containers below see the linked products; an item whose product
          // is not found gets null.
          val upsells = mutableListOf<UpsellItem>()
          it.forEach { upsells.addAll(it.items) }
          upsells.forEach { item ->
            item.menuProduct = menuProducts.findProduct(item.productId)?.product
          }
        }

        if (cartData.products.isNotEmpty()) {
          // A divider goes before every product but the first, so three products produce two
          // dividers; ids use the cart product id so Epoxy can match rows across rebuilds.
          cartData.products.forEachIndexed { index, it ->
            if (index != 0) {
              ProductDividerModel_()
                  .id("product-divider:${it.id}")
                  .addTo(this)
            }

            // The lookup may return null, and that null is passed along unchanged in
            // CartProductData.
            val menuProduct = menuProducts.findProduct(it.menuProductId)

            ProductModel_()
                .id("product:${it.id}")
                .productData(ProductModel.CartProductData(it, menuProduct))
                .onQuantityChanged(listener)
                .onRemoveClick(listener)
                .onProductRemoved(listener)
                .addTo(this)
          }

          ProductsFooterModel_()
              .id("products-footer")
              .addTo(this)

          // Upsell ids come from the category position, so the same index yields the same id in
          // both the filled and the empty branch.
          cartData.upsellCategories?.let {
            if (it.isNotEmpty()) {
              it.forEachIndexed { index, item ->
                UpsellContainerModel_()
                    .id("upsell-container-$index")
                    .upsellCategory(item)
                    .listener(listener)
                    .addTo(this)
              }
            }
          }

          CartFooterModel_()
              .id("cart-footer")
              .footerInfo(cartData.footerInfo)
              .listener(listener)
              .addTo(this)
        } else {
          EmptyCartModel_()
              .id("empty-cart")
              .listener(listener)
              .addTo(this)

          cartData.upsellCategories?.let {
            if (it.isNotEmpty()) {
              it.forEachIndexed { index, item ->
                UpsellContainerModel_()
                    .id("upsell-container-$index")
                    .upsellCategory(item)
                    .listener(listener)
                    .addTo(this)
              }
            }
          }
        }

        // Only the first promotion's rewards are considered; a null anywhere along the chain means
        // no rewards section.
        val rewards = cartData.promotions?.firstOrNull()?.promotion?.rewards

        if (isLoggedIn && !rewards.isNullOrEmpty()) {
          RewardsModel_()
              .id("rewards")
              .points(user?.points)
              .rewardsData(RewardsModel.RewardsData(rewards, cartData.appliedCoupons))
              .listener(listener)
              .addTo(this)
        }

        if (!isLoggedIn && !showSignInAboveBag) {
          renderSignIn()
        }
      }
    }
  }

  /**
   * The fixed id is never added twice in one build, because the two call sites have opposite
   * showSignInAboveBag conditions.
   */
  private fun renderSignIn() {
    SignInModel_()
        .id("sign-in")
        .listener(listener)
        .addTo(this)
  }

  /**
   * Callbacks for user actions in the cart list; the controller calls the location, checkout and
   * sign-in ones from header clicks and passes the listener itself to the other models.
   */
  interface CartListener {
    fun onBrowseMenuClicked()

    fun onRewardClicked(reward: Reward)

    fun onQuantityChanged(product: CartProduct, quantity: Int)

    fun onSignInClicked()

    fun onRetryClicked()

    fun onProductEditClicked(product: CartProduct, menuProduct: MenuProduct?, options: List<ProductOption>)

    fun onCheckoutClicked()

    fun onUpsellItemClicked(item: UpsellItem)

    fun onProductRemoved(product: CartProduct)

    fun onCouponApplied(code: String, description: String)

    fun onLocationChangeClicked()

    fun onViewRewardsClicked()
  }
}
