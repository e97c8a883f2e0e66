package app.checkout

import app.store2.StoreOpenStatus
import app.support2.DspSupportContactContent
import app.ui.deals.RadarState
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import java.time.LocalDateTime

/**
 * Order and the ready date and time strings are required, while user, restaurant, store time,
 * radar and dispatch data can be null.
 */
internal data class CheckoutConfirmationViewState(
    val user: User?,
    val restaurant: Restaurant?,
    val restaurantDisplayModel: RestaurantDisplayModel?,
    val order: Order,
    val currentStoreTime: LocalDateTime?,
    val radarState: RadarState?,
    val orderReadyDate: String,
    val orderReadyTime: String,
    val onRadarManualFireClick: (Order) -> Unit,
    val showManualFireOption: Boolean,
    val isManualFireButtonLoading: Boolean,
    val dispatchOrderInfo: StoreOpenStatus?,
    val dspSupportContactContent: DspSupportContactContent?,
)
