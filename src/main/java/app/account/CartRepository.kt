package app.account

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import app.cart3.Cart
import app.cart3.CartCustomField
import app.cart3.CartDeliveryAddress
import app.cart.input.ChoiceRequestInput
import app.cart3.CartItem
import app.cart3.CartItemOption
import app.cart3.CartSuggestedTip
import app.cart3.DeliveryMode
import app.graphql.TransferCartMutation
import app.cart3.InProgressCart
import app.cart3.TimeMode
import app.graphql.AddCartItemsMutation
import app.graphql.CreateCartFromPreviousOrderMutation
import app.graphql.CreateCartMutation
import app.graphql.FetchCartQuery
import app.graphql.GetEstimatedPointsQuery
import app.graphql.GetProductOptionGroupsQuery
import app.graphql.GetProductRecommendationsQuery
import app.menu2.RecommendedProduct
import app.menu2.UpsellRecommendation
import app.menu4.MenuItemFragment
import app.menu4.ProductOptionGroupMapper
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import app.cart.input.DeliveryMode as HandoffMode
import app.graphql.RemoveItemFromCartMutation
import app.graphql.SetCartAsapMutation
import app.graphql.SetCartCustomFieldMutation
import app.graphql.SetCartTimeWantedMutation
import app.graphql.UpdateCartItemsMutation
import app.menu2.Menu2
import app.menu4.CartFragment2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The guest's in-progress cart: its state (the cart with its restaurant and menu) and the cart
 * operations of the ordering API (FetchCart, CreateCart, AddCartItems, UpdateCartItems,
 * RemoveItemFromCart, SetCartAsap, SetCartTimeWanted, SetCartCustomField). Every operation
 * replaces the cart of the current state with the one the server returns; the cart id is kept in
 * [sharedPreferences] so the cart is loaded again on the next start.
 */
class CartRepository(
    private val apolloClient: ApolloClient,
    private val sharedPreferences: SharedPreferences,
    private val restaurantSource: RestaurantSource,
    private val country: () -> DqAppCountry = { DqAppCountry.US },
) {
    /** Loads the restaurant and menu a cart is ordered from. */
    fun interface RestaurantSource {
        suspend fun restaurantAndMenu(restaurantId: String, deliveryMode: DeliveryMode): Pair<Restaurant, Menu2>?
    }

    /** A reply the cart operations could not use: the server's errors, or no cart. */
    class CartException(message: String, val errors: List<Error>? = null) : Exception(message)

    private val state = MutableLiveData<InProgressCart?>(null)

    /** The in-progress cart, null without one. */
    val cartState: LiveData<InProgressCart?> get() = state

    /** The same state under the name the cart screens read. */
    val cartWithRestaurant: LiveData<InProgressCart?> get() = state

    /** The same state under the name the location search's view model reads (which tab it opens on). */
    val inProgressCart: LiveData<InProgressCart?> get() = state

    /** The same state under the name the compose shell's view model reads (its cart totals). */
    val cachedCartSummary: LiveData<InProgressCart?> get() = state

    /** The same state, for callers that observe only a present cart. */
    @Suppress("UNCHECKED_CAST")
    val cart: LiveData<InProgressCart> get() = state as LiveData<InProgressCart>

    // The same state as a flow, set together with the live data (the order type sheet collects it).
    private val stateFlow = MutableStateFlow<InProgressCart?>(null)

    fun accessCartWithRestaurant(): StateFlow<InProgressCart?> = stateFlow.asStateFlow()

    /** The client the cart operations go through, for the cart's other operations (its order times). */
    val operationsClient: ApolloClient get() = apolloClient

    /** The same state under the name the menu screens' view models pass on. */
    val cartLiveData: LiveData<InProgressCart?> get() = state

    /** The same state under the name the tip screen's view model reads. */
    val inProgressCartState: LiveData<InProgressCart?> get() = state

    /** The id of the stored cart, null without one. */
    val cartId: String?
        get() = state.value?.cart?.id ?: sharedPreferences.getString(KEY_CART_ID, null)

    fun setCart(inProgressCart: InProgressCart?) {
        if (inProgressCart == null) {
            clearCart()
            return
        }
        // A new cart's creation time is what CartCreator reads to resume it on the next start (for a day).
        val edit = sharedPreferences.edit().putString(KEY_CART_ID, inProgressCart.cart.id)
        if (sharedPreferences.getString(KEY_CART_ID, null) != inProgressCart.cart.id) {
            edit.putString(KEY_CART_CREATED_TIME, java.time.Instant.now().toString())
        }
        edit.apply()
        state.postValue(inProgressCart)
        stateValue = inProgressCart
        stateFlow.value = inProgressCart
    }

    fun clearCart() {
        sharedPreferences.edit().remove(KEY_CART_ID).remove(KEY_CART_CREATED_TIME).apply()
        stateValue = null
        stateFlow.value = null
        state.postValue(null)
    }

    // The state as last set, readable at once from any thread (postValue lands later).
    @Volatile
    private var stateValue: InProgressCart? = null

    /** The current in-progress cart, null without one. */
    fun currentCart(): InProgressCart? = stateValue ?: state.value

    /**
     * Creates a cart at the restaurant for the delivery mode and makes it the in-progress cart.
     */
    suspend fun createCart(
        restaurant: Restaurant,
        menu: Menu2,
        deliveryMode: DeliveryMode,
        checkoutAccessToken: String?,
    ): InProgressCart {
        val response = wc.b_2(
            apolloClient,
            CreateCartMutation(Optional.presentIfNotNull(checkoutAccessToken), deliveryMode.toHandoffMethod(), restaurant.restaurantId),
        ).a()
        val fragment = response.c?.createCart?.cartFragment ?: throw failure("createCart", response.d)
        return store(fragment, restaurant, menu)
    }

    /** A pickup cart at the restaurant (a location picked to order from), for the signed-in user's checkout token. */
    suspend fun createPickupCart(restaurant: Restaurant, menu: Menu2): InProgressCart =
        createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, sharedPreferences.getString(KEY_CHECKOUT_TOKEN, null))

    /**
     * Moves the in-progress cart to [restaurant] (TransferCart: the server makes a new cart there with the items it
     * offers), which becomes the in-progress cart; answers the names of the items that did not move.
     */
    suspend fun transferCart(restaurant: Restaurant, menu: Menu2): List<String> {
        val response = wc.b_2(apolloClient, TransferCartMutation(requireCart().cart.id, restaurant.restaurantId)).a()
        val result = response.c?.transferBasket ?: throw failure("transferBasket", response.d)
        store(result.cart.cartFragment, restaurant, menu)
        return result.itemsNotTransferred.orEmpty().filterNotNull()
    }

    /**
     * Loads the stored cart from the server with its restaurant and menu, null without a stored
     * cart. A cart the server no longer has is cleared.
     */
    suspend fun loadCart(): InProgressCart? {
        val id = sharedPreferences.getString(KEY_CART_ID, null) ?: return null
        val response = wc.b_2(apolloClient, FetchCartQuery(id)).a()
        val fragment = response.c?.fetchCart?.cartFragment
        if (fragment == null) {
            clearCart()
            return null
        }
        val mode = deliveryMode(fragment.deliveryMode)
        val current = currentCart()
        val (restaurant, menu) =
            if (current != null && current.restaurant.restaurantId == fragment.restaurantId) current.restaurant to current.menu
            else restaurantSource.restaurantAndMenu(fragment.restaurantId, mode) ?: return null
        return store(fragment, restaurant, menu)
    }

    /**
     * Makes a cart the server returned outside these operations (a dispatch cart created for a
     * delivery address) the in-progress cart. The restaurant and menu of the current cart are kept
     * when it is at the same restaurant; otherwise they are loaded, and a restaurant that cannot be
     * loaded fails the save.
     */
    suspend fun saveCart(cart: Cart): InProgressCart {
        val current = currentCart()
        val (restaurant, menu) =
            if (current != null && current.restaurant.restaurantId == cart.restaurantId) current.restaurant to current.menu
            else restaurantSource.restaurantAndMenu(cart.restaurantId, cart.deliveryMode)
                ?: throw CartException("No restaurant ${cart.restaurantId} for the cart")
        val now = LocalDateTime.now()
        val inProgressCart = InProgressCart(cart, restaurant, menu, now, now)
        setCart(inProgressCart)
        return inProgressCart
    }

    /** Reads the in-progress cart again from the server; null without one. */
    suspend fun refreshInProgressCart(forceReload: Boolean): InProgressCart? {
        val current = currentCart()
        if (current == null || forceReload) return loadCart()
        return refresh(current)
    }

    /** Reads the in-progress cart again from the server. */
    suspend fun refreshCart() {
        val current = currentCart() ?: run {
            loadCart()
            return
        }
        refresh(current)
    }

    /**
     * The points the in-progress cart is estimated to earn (GetEstimatedPoints), null without a cart or an
     * estimate; a failure is reported under GetEstimatedPointsAction and gives no estimate.
     */
    suspend fun getEstimatedPoints(): Long? {
        val current = currentCart() ?: return null
        return try {
            wc.b_2(apolloClient, GetEstimatedPointsQuery(current.cart.id)).a().c?.fetchCart?.estimatedPoints
        } catch (e: Throwable) {
            app.netstate.Insights.reportThrowable(e, GetEstimatedPointsAction.ENTRY)
            null
        }
    }

    private suspend fun refresh(current: InProgressCart): InProgressCart {
        val response = wc.b_2(apolloClient, FetchCartQuery(current.cart.id)).a()
        val fragment = response.c?.fetchCart?.cartFragment ?: throw failure("fetchCart", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Adds products (id and quantity) to the in-progress cart. */
    suspend fun addItems(products: List<ProductToBasketRequestInput>): InProgressCart {
        val current = requireCart()
        val response = wc.b_2(apolloClient, AddCartItemsMutation(current.cart.id, products)).a()
        val fragment = response.c?.addCartItems?.cartFragment ?: throw failure("addCartItems", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Replaces the cart's lines of the products named with the given ones (a new quantity). */
    suspend fun updateItems(products: List<ProductToBasketRequestInput>): InProgressCart {
        val current = requireCart()
        val response = wc.b_2(
            apolloClient,
            UpdateCartItemsMutation(Optional.Present(current.cart.id), Optional.Present(products)),
        ).a()
        val fragment = response.c?.updateCartItems?.cartFragment ?: throw failure("updateCartItems", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Sets the quantity of one cart line, which keeps its chosen options. */
    suspend fun updateItemQuantity(item: CartItem, quantity: Int): InProgressCart =
        updateItems(listOf(product(item.productId, quantity).copy(
            choices = Optional.Present(item.options.map { ChoiceRequestInput(Optional.Present(it.optionId), it.quantity) }),
        )))

    /** Removes one cart line. */
    suspend fun removeItem(cartItemId: String): InProgressCart {
        val current = requireCart()
        val response = wc.b_2(
            apolloClient,
            RemoveItemFromCartMutation(Optional.Present(current.cart.id), cartItemId.toLong()),
        ).a()
        val fragment = response.c?.removeCartItem?.cartFragment ?: throw failure("removeCartItem", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Orders the cart as soon as possible. */
    suspend fun setCartAsap(): InProgressCart {
        val current = requireCart()
        val response = wc.b_2(apolloClient, SetCartAsapMutation(current.cart.id)).a()
        val fragment = response.c?.setCartAsap?.cartFragment ?: throw failure("setCartAsap", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Orders the cart for the given local time. */
    suspend fun setCartTimeWanted(time: LocalDateTime): InProgressCart {
        val current = requireCart()
        val response = wc.b_2(
            apolloClient,
            SetCartTimeWantedMutation(time.year, time.monthValue, time.dayOfMonth, time.hour, time.minute, current.cart.id),
        ).a()
        val fragment = response.c?.setCartTimeWanted?.cartFragment ?: throw failure("setCartTimeWanted", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Makes the cart a manual-fire order (SetCartManualFire): the store starts it when the guest arrives. */
    suspend fun setCartManualFire(): InProgressCart {
        val current = requireCart()
        val response = wc.b_2(apolloClient, app.graphql.SetCartManualFireMutation(current.cart.id, Optional.Present(true))).a()
        val fragment = response.c?.setCartTimeWanted?.cartFragment ?: throw failure("setCartManualFire", response.d)
        return store(fragment, current.restaurant, current.menu)
    }

    /** Sends the values of the cart's custom fields (e.g. the vehicle of a curbside order). */
    suspend fun updateCustomFields(customFields: List<CartCustomField>) {
        var current = requireCart()
        for (field in customFields) {
            val response = wc.b_2(
                apolloClient,
                SetCartCustomFieldMutation(current.cart.id, field.id.toLong(), Optional.presentIfNotNull(field.value)),
            ).a()
            val fragment = response.c?.setCartCustomField?.cartFragment ?: throw failure("setCartCustomField", response.d)
            current = store(fragment, current.restaurant, current.menu)
        }
    }

    /**
     * Order again: makes a new cart from a past [order] at its restaurant (CreateCartFromPreviousOrder,
     * for the signed-in guest's checkout token) and makes it the in-progress cart. A first attempt
     * fails when the restaurant no longer has one of the order's products; a [retried] one leaves
     * those products out.
     */
    suspend fun reorder(order: Order, retried: Boolean): InProgressCart {
        val response = wc.b_2(
            apolloClient,
            CreateCartFromPreviousOrderMutation(
                order.id,
                order.orderExtId,
                Optional.presentIfNotNull(sharedPreferences.getString(KEY_CHECKOUT_TOKEN, null)),
                retried,
            ),
        ).a()
        val fragment = response.c?.createCartFromPreviousOrder?.cartFragment
            ?: throw failure("createCartFromPreviousOrder", response.d)
        val (restaurant, menu) = restaurantSource.restaurantAndMenu(fragment.restaurantId, deliveryMode(fragment.deliveryMode))
            ?: throw CartException("No restaurant ${fragment.restaurantId}")
        return store(fragment, restaurant, menu)
    }

    /**
     * The products recommended as upsells for the cart in progress (GetProductRecommendations, the
     * product detail screen's model), null without a cart. The product [productId] the guest is
     * looking at is in the cart by then, so the server's recommendations already leave it out. A
     * recommended product the cart's menu holds is taken from the menu (with its images and colours).
     */
    suspend fun getUpsells(@Suppress("UNUSED_PARAMETER") productId: String): UpsellRecommendation? {
        val current = currentCart() ?: return null
        val response = wc.b_2(
            apolloClient,
            GetProductRecommendationsQuery(current.cart.id, current.restaurant.restaurantId, MODEL_TYPE_PDP, Optional.Present(null)),
        ).a()
        val recommendations = response.c?.productUpsellRecommendations
            ?: if (response.d.isNullOrEmpty()) return null else throw failure("productUpsellRecommendations", response.d)
        return UpsellRecommendation(
            recommendations.reference,
            recommendations.variation,
            recommendations.recommendedProducts.orEmpty().mapNotNull { recommended ->
                val item = recommended?.item?.menuItemFragment ?: return@mapNotNull null
                RecommendedProduct(recommended.ranking, current.menu.findProductById(item.id) ?: menuProduct(item))
            },
        )
    }

    /**
     * The option groups of the product [productId] (GetProductOptionGroups), as the product
     * detail screen shows them. [menuId], the product's id in the chain's menu, is not needed by
     * the operation, which looks the item up by its own id.
     */
    suspend fun getOptionGroups(productId: String, @Suppress("UNUSED_PARAMETER") menuId: String): List<ProductOptionGroup> {
        val response = wc.b_2(apolloClient, GetProductOptionGroupsQuery(productId)).a()
        val groups = response.c?.menuItemModifiersMobile ?: throw failure("menuItemModifiersMobile", response.d)
        val mapper = ProductOptionGroupMapper(country())
        return groups.filterNotNull().map { mapper.toDomain(it.productOptionGroupFragment) }
    }

    /** A recommended item the cart's menu does not list, built from the reply alone. */
    private fun menuProduct(item: MenuItemFragment): MenuProduct = MenuProduct(
        item.id,
        item.chainProductId,
        item.name,
        item.description,
        item.calories?.toDoubleOrNull()?.toInt() ?: 0,
        CurrencyAmount(item.cost ?: 0f, country()),
        null,
        item.minimumQuantity?.toDoubleOrNull()?.toInt() ?: 1,
        item.maximumQuantity?.toDoubleOrNull()?.toInt() ?: 99,
        item.images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) },
        null,
        null,
        item.metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
        item.unavailablehandoffmodes.mapNotNull { mode ->
            when (mode) {
                HandoffMode.PICKUP -> DeliveryMode.PICKUP_INSIDE
                HandoffMode.ELVETRO -> DeliveryMode.ELVETRO
                HandoffMode.DRIVETHRU -> DeliveryMode.DRIVE_THRU
                HandoffMode.DINEIN -> DeliveryMode.DINE_IN
                HandoffMode.DISPATCH -> DeliveryMode.DISPATCH
                else -> null
            }
        },
        null,
        1,
        false,
    )

    private fun requireCart(): InProgressCart = currentCart() ?: throw CartException("No cart in progress")

    private fun store(fragment: CartFragment2, restaurant: Restaurant, menu: Menu2): InProgressCart {
        val now = LocalDateTime.now()
        val inProgressCart = InProgressCart(toCart(fragment), restaurant, menu, now, now)
        setCart(inProgressCart)
        return inProgressCart
    }

    private fun failure(operation: String, errors: List<Error>?): CartException =
        CartException(errors?.joinToString { it.message } ?: "$operation returned no cart", errors)

    /** The domain cart of the API's cart fragment, its amounts in the user's country's currency. */
    fun toCart(fragment: CartFragment2): Cart = CartMapping.toCart(fragment, country())

    /**
     * The cart mapping itself, for callers that know the country but hold no CartRepository (the dispatch
     * cart calls: app.mapping.toDomain).
     */
    object CartMapping {
    fun toCart(fragment: CartFragment2, country: DqAppCountry): Cart {
        fun money(amount: Float?) = CurrencyAmount(amount ?: 0f, country)
        val tip = fragment.suggestedTips?.filterNotNull()?.map {
            CartSuggestedTip(BigDecimal.valueOf((it.percent ?: 0f).toDouble()), money(it.amount), it.selected == true)
        }.orEmpty()
        return Cart(
            id = fragment.cartId,
            restaurantId = fragment.restaurantId,
            leadTimeEstimateMinutes = fragment.leadTimeEstimateMinutes,
            salesTax = money(fragment.salesTax),
            subtotal = money(fragment.subtotal),
            tip = money(fragment.tip),
            total = money(fragment.total),
            totalfees = money(fragment.totalFees),
            coupon = fragment.coupon?.let { app.coupon2.Coupon(it.couponcode, it.description) },
            couponDiscount = money(fragment.couponDiscount),
            couponAction = fragment.couponAction,
            eligibleCoupon = fragment.eligibleCoupon,
            couponErrorMessage = fragment.couponErrorMessage,
            customerHandoffCharge = money(fragment.customerHandoffCharge),
            discount = money(fragment.discount),
            timeMode = TimeMode.fromValue(fragment.timeMode, TimeMode.ASAP)!!,
            deliveryMode = deliveryMode(fragment.deliveryMode),
            deliveryAddress = fragment.deliveryAddress?.let {
                CartDeliveryAddress(
                    it.streetAddress.orEmpty(),
                    it.city.orEmpty(),
                    it.zipCode.orEmpty(),
                    it.specialInstructions.orEmpty(),
                    it.building.orEmpty(),
                )
            },
            earliestReadyTime = parseTime(fragment.earliestReadyTime) ?: LocalDateTime.now(),
            timeWanted = fragment.timeWanted?.let { parseTime(it) },
            items = fragment.items?.nodes?.filterNotNull()?.map { item ->
                CartItem(
                    id = item.id.orEmpty(),
                    productId = item.productId,
                    name = item.name,
                    quantity = item.quantity ?: 0,
                    specialInstructions = item.specialInstructions,
                    recipient = item.recipient,
                    baseCost = money(item.baseCost),
                    totalCost = money(item.totalCost),
                    options = ArrayList(item.cartItemOptions.filterIsInstance<app.menu4.CartItemOption2>()
                        .map { CartItemOption(it.id, it.optionId, it.name, it.quantity) }),
                    isUpsellProduct = item.isUpsell == true,
                )
            }.orEmpty(),
            upsells = fragment.availableUpsell,
            fees = fragment.fees,
            displayedFees = fragment.displayedFees,
            customFields = fragment.customFields?.filterNotNull()?.map {
                CartCustomField(it.id, it.label, it.value, it.value, it.required)
            },
            billingSchemes = fragment.availableBillingMethods,
            suggestedTip = CartSuggestedTip(
                BigDecimal.valueOf(fragment.suggestedTipPercentage.toDouble()),
                money(fragment.suggestedTipAmount),
                false,
            ),
            suggestedTips = tip,
            allowsTip = fragment.allowsTip == true,
        )
    }
    }

    companion object {
        private const val KEY_CART_ID = "inProgressCartId"
        private const val KEY_CART_CREATED_TIME = "inProgressCartCreatedTime"

        /** The recommendation model of the product detail screen's upsells. */
        private const val MODEL_TYPE_PDP = "pdp"

        /** The signed-in guest's checkout token, as AccountRepository stores it. */
        private const val KEY_CHECKOUT_TOKEN = "checkoutAccessToken"

        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

        /** A product line of AddCartItems/UpdateCartItems: the product and its quantity. */
        fun product(productId: String, quantity: Int): ProductToBasketRequestInput = ProductToBasketRequestInput(
            productId = Optional.Present(productId),
            quantity = quantity,
            isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<ChoiceRequestInput>()),
        )

        /** The cart's deliveryMode value as the domain's mode. */
        fun deliveryMode(value: String): DeliveryMode = when (value.uppercase()) {
            "DISPATCH" -> DeliveryMode.DISPATCH
            "ELVETRO" -> DeliveryMode.ELVETRO
            "DRIVETHRU" -> DeliveryMode.DRIVE_THRU
            "DINEIN" -> DeliveryMode.DINE_IN
            else -> DeliveryMode.PICKUP_INSIDE
        }

        private fun DeliveryMode.toHandoffMethod(): HandoffMethod2 = when (this) {
            DeliveryMode.PICKUP_INSIDE -> HandoffMethod2.PICKUP
            DeliveryMode.ELVETRO -> HandoffMethod2.ELVETRO
            DeliveryMode.DRIVE_THRU -> HandoffMethod2.DRIVETHRU
            DeliveryMode.DINE_IN -> HandoffMethod2.DINEIN
            DeliveryMode.DISPATCH -> HandoffMethod2.DISPATCH
        }

        /** The API's handoff method of the domain's delivery mode. */
        fun handoffMethod(mode: DeliveryMode): HandoffMethod2 = mode.toHandoffMethod()

        // The API's times: "yyyyMMdd HH:mm" or ISO local date-time.
        private fun parseTime(value: String): LocalDateTime? =
            runCatching { LocalDateTime.parse(value, TIME_FORMAT) }.getOrNull()
                ?: runCatching { LocalDateTime.parse(value) }.getOrNull()
    }
}
