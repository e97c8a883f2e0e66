/*
 * Builds a horizontal pager composable and converts a `CartFragment` into a domain `Cart`.
 * `CartPager` remembers an item provider, a measure policy, semantics, fling and bring-into-view
 * helpers keyed on the pager state, then hands them to `LazyLayout` through a modifier chain.
 * `mapCart` copies fields one by one into `Cart`, wrapping each money value in `CurrencyAmount`
 * for the given country. It substitutes defaults for many nullable values and throws on an
 * unrecognised handoff mode.
 */
package app.ui.deals

import app.cart3.Cart
import app.cart3.CartItem
import app.cart3.CartItemOption
import app.cart3.CartCustomField
import app.cart3.CartDeliveryAddress
import app.cart3.CartSuggestedTip
import app.cart3.CartUpsellCategory
import app.cart3.CartUpsellItem
import app.cart3.DeliveryMode
import app.cart3.TimeMode
import app.billing.BillingScheme
import app.coupon2.Coupon
import app.coupon2.CouponAction
import app.menu4.CartCouponAction
import app.menu4.CartFragment
import app.time.parseLocalDateTime
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import java.math.BigDecimal

@Composable
public fun CartPager(
  state: PagerState,
  modifier: Modifier,
  contentPadding: PaddingValues,
  pageSize: PageSize,
  beyondBoundsPageCount: Int,
  pageSpacing: Dp,
  verticalAlignment: Alignment.Vertical,
  flingBehavior: TargetedFlingBehavior,
  userScrollEnabled: Boolean,
  overscrollEffect: OverscrollEffect?,
  pageNestedScrollConnection: NestedScrollConnection,
  snapPosition: SnapPosition,
  pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
  // Rejects negative counts with `IllegalArgumentException`, so -1 fails while 0 keeps no extra
  // pages composed beyond the visible ones.
  require(beyondBoundsPageCount >= 0) {
    "beyondViewportPageCount should be greater than or equal to 0, " +
      "you selected $beyondBoundsPageCount"
  }

  // Reads `state.pageCount` each time it is invoked, so callers see the current count rather than
  // the value at composition.
  val pageCount = { state.pageCount }

  // Keeps one `State` object across recompositions while updating its value, so the remembered
  // provider below reads the newest `pageContent` without being rebuilt.
  val currentProvider = rememberUpdatedState(pageContent)

  // pages are not keyed
  val latestKey = rememberUpdatedState<((index: Int) -> Any)?>(null)

  val itemProvider = remember(state, currentProvider, latestKey, pageCount) {
    // Recomputed whenever any state it reads changes; `referentialEqualityPolicy` treats every new
    // instance as a change, so a new content object always produces a new provider.
    val intervalContent = derivedStateOf(referentialEqualityPolicy()) {
      PagerLayoutIntervalContent(currentProvider.value, latestKey.value, pageCount())
    }
    val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
      PagerLazyLayoutItemProvider(state, intervalContent.value)
    }
    // A bound getter, so `LazyLayout` and the semantics modifier read whichever provider is
    // current at call time.
    itemProviderState::value
  }

  // Coroutine scope tied to this composition, shared by the measure policy and the semantics
  // scroll actions.
  val scope = rememberCoroutineScope()

  val measurePageCount = { state.pageCount }

  // The literal keys `false`, `Orientation.Horizontal` and `Alignment.CenterHorizontally` never
  // change; only the remaining inputs can trigger a rebuild.
  val measurePolicy = remember(
    state, contentPadding, false, Orientation.Horizontal, Alignment.CenterHorizontally, verticalAlignment,
    pageSpacing, pageSize, snapPosition, measurePageCount, beyondBoundsPageCount, scope
  ) {
    PagerMeasurePolicy(
      state,
      contentPadding,
      pageSpacing,
      pageSize,
      itemProvider,
      measurePageCount,
      verticalAlignment,
      beyondBoundsPageCount,
      snapPosition,
      scope
    )
  }

  val semanticState = remember(state, false) { PagerSemanticState(state, false) }

  // Wraps the caller's fling behaviour together with the pager state; it is rebuilt only when
  // either of them changes.
  val resolvedFlingBehavior = remember(flingBehavior, state) { PagerWrapperFlingBehavior(flingBehavior, state) }

  val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
  // Wraps the ambient spec from `LocalBringIntoViewSpec`, so changing the provided spec recreates
  // the pager's version.
  val bringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
    PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
  }

  // Beyond-bounds handling is attached only when user scrolling is enabled; otherwise plain
  // `Modifier` adds nothing.
  val beyondBoundsModifier = if (userScrollEnabled) {
    val beyondBoundsState = remember(state, beyondBoundsPageCount) {
      PagerBeyondBoundsState(state, beyondBoundsPageCount)
    }
    lazyLayoutBeyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, Orientation.Horizontal)
  } else {
    Modifier
  }

  // Remeasurement and await-layout modifiers are chained ahead of the lazy-layout semantics, after
  // the caller's `modifier`.
  val semanticsModifier = modifier
    .then(state.remeasurementModifier)
    .then(state.awaitLayoutModifier)
    .lazyLayoutSemantics(itemProvider, semanticState, Orientation.Horizontal, userScrollEnabled)

  // Scroll actions are exposed to accessibility only when user scrolling is enabled; the
  // beyond-bounds modifier is appended in both branches.
  val scrollModifier = (
    if (userScrollEnabled) {
      semanticsModifier.then(
        Modifier.semantics(mergeDescendants = false) { pagerScrollActions(state, false, scope) }
      )
    } else {
      semanticsModifier.then(Modifier)
    }
  ).then(beyondBoundsModifier)

  // Pointer input is keyed on `state`, so drag detection restarts when a different pager state is
  // passed; the nested scroll connection gets a null dispatcher.
  LazyLayout(
    itemProvider = itemProvider,
    modifier = q_2.n(
      scrollModifier,
      state,
      Orientation.Horizontal,
      overscrollEffect,
      userScrollEnabled,
      resolvedFlingBehavior,
      state.interactionSource,
      bringIntoViewSpec
    )
      .then(Modifier.pointerInput(state) { detectDragDirection(state) })
      .nestedScroll(pageNestedScrollConnection, null),
    prefetchState = state.prefetchState,
    measurePolicy = measurePolicy
  )
}

/**
 * Nullable item lists become empty, null entries are dropped, and missing item quantity, price,
 * total price and checked default to 0, 0f, 0f and false. Upsells, fees, included fees, custom
 * fields and billing schemes stay null when absent.
 */
internal fun mapCart(cartFragment: CartFragment, country: DqAppCountry): Cart {
  return Cart(
    id = cartFragment.id,
    restaurantId = cartFragment.restaurantId,
    leadTimeMinutes = cartFragment.leadTimeMin,
    salesTax = CurrencyAmount(cartFragment.salesTax, country),
    subtotal = CurrencyAmount(cartFragment.subtotal, country),
    tip = CurrencyAmount(cartFragment.tip, country),
    total = CurrencyAmount(cartFragment.total, country),
    totalFees = CurrencyAmount(cartFragment.customerFees, country),
    coupon = cartFragment.coupon?.let { Coupon(it.code, it.description) },
    couponDiscount = CurrencyAmount(cartFragment.couponDiscount, country),
    couponAction = when (cartFragment.couponAction) {
      CartCouponAction.NO_CHANGE -> CouponAction.NO_CHANGE
      CartCouponAction.APPLIED -> CouponAction.APPLIED
      CartCouponAction.REMOVED -> CouponAction.REMOVED
      CartCouponAction.ERROR -> CouponAction.ERROR
      // Values outside the known set are mapped to `NO_CHANGE` rather than failing.
      CartCouponAction.UNKNOWN__ -> CouponAction.NO_CHANGE
    },
    isEligibleCoupon = cartFragment.isEligibleCoupon,
    couponErrorMsg = cartFragment.couponErrorMsg,
    customerHandoffFee = CurrencyAmount(cartFragment.customerHandoffFee, country),
    discount = CurrencyAmount(cartFragment.discount, country),
    timeMode = TimeMode.fromValue(cartFragment.timeMode, TimeMode.ASAP)!!,
    deliveryMode = when (cartFragment.handoffMode.uppercase()) {
      "PICKUP" -> DeliveryMode.PICKUP_INSIDE
      "DISPATCH" -> DeliveryMode.DISPATCH
      "ELVETRO" -> DeliveryMode.ELVETRO
      "DRIVETHRU" -> DeliveryMode.DRIVE_THRU
      "DINEIN" -> DeliveryMode.DINE_IN
      else -> {
        // Matching is done after `uppercase()`, so "dinein" gives `DINE_IN` and "pickup" gives
        // `PICKUP_INSIDE`, while any other text such as "curbside" aborts the whole mapping with
        // this exception.
        throw Exception("Unknown handoff mode: ${cartFragment.handoffMode}")
      }
    },
    deliveryAddress = cartFragment.deliveryAddress?.let {
      // A null address stays null; a present address has each missing field replaced by an empty
      // string.
      CartDeliveryAddress(
        street = it.street.orEmpty(),
        zip = it.zip.orEmpty(),
        city = it.city.orEmpty(),
        state = it.state.orEmpty(),
        name = it.name.orEmpty()
      )
    },
    earliestReadyTime = parseLocalDateTime(cartFragment.estimatedEarliestReadyTime),
    timeWanted = cartFragment.customerTimeWanted?.let {
      // `timeWanted` is null when the customer gave no time, whereas `earliestReadyTime` is always
      // parsed.
      parseLocalDateTime(
        it
      )
    },
    items = cartFragment.items?.items?.filterNotNull()?.map { item ->
      return@map CartItem(
        id = item.cartGuid.orEmpty(),
        modId = item.modId,
        type = item.type,
        quantity = item.quantity ?: 0,
        name = item.name,
        imageUrl = item.imageUrl,
        price = CurrencyAmount(item.price ?: 0f, country),
        totalPrice = CurrencyAmount(item.totalPrice ?: 0f, country),
        options = item.options.filterNotNull().map { option ->
          CartItemOption(
            type = option.type,
            name = option.name,
            price = option.price,
            quantity = option.quantity
          )
        },
        checked = item.checked ?: false
      )
    }.orEmpty(),
    upsells = cartFragment.upsells?.filterNotNull()?.map { upsell ->
      return@map CartUpsellCategory(
        category = upsell.category,
        items = upsell.items.filterNotNull().map { item ->
          return@map CartUpsellItem(
            id = item.id,
            description = item.description,
            imageUrl = item.imageUrl,
          )
        },
      )
    },
    fees = cartFragment.fees?.filterNotNull()?.map { fee -> CartFee(fee.type, CurrencyAmount(fee.amount, country), fee.taxExempt) },
    includedFees = cartFragment.uiDetail?.filterNotNull()?.map { fee -> CartFee(fee.type, CurrencyAmount(fee.amount, country), fee.taxExempt) },
    customFields = cartFragment.customFields?.filterNotNull()?.map { customField ->
      CartCustomField(
        type = customField.type,
        name = customField.name,
        value = customField.valueDescription,
        detail = customField.valueDescription,
        origin = customField.origin,
      )
    },
    billingSchemes = cartFragment.billingScheme?.filterNotNull()?.map {
      // `status` is stored as the enum constant's name string.
      BillingScheme(
        name = it.name,
        status = it.status.name,
      )
    },
    suggestedTipSelected = CartSuggestedTip(
      amountChoice = BigDecimal(cartFragment.selectedTipAmountChoice),
      tipPriceMoneyPojo = CurrencyAmount(cartFragment.selectedTipPrice, country),
      selected = false,
    ),
    suggestedTips = cartFragment.suggestedTipAmounts?.filterNotNull()?.map {
      // `BigDecimal(Double)` keeps the double's exact binary value, so 0.1 becomes
      // 0.1000000000000000055511151231257827… rather than 0.1. A null tip list becomes an empty
      // list here, unlike the other optional lists.
      CartSuggestedTip(
        amountChoice = BigDecimal(it.amountChoice.toDouble()),
        tipPriceMoneyPojo = CurrencyAmount(it.tipPriceMoneyPojo, country),
        selected = it.selected,
      )
    } ?: emptyList(),
    allowsTipping = cartFragment.allowsTipping ?: false,
  )
}
