/*
 * Bundles the confirmation view's inputs: a required order and ready date and time strings, plus
 * nullable user, restaurant, display model, store time, radar, dispatch and support data. It also
 * carries a callback that takes a String for the fire action, and flags for showing manual fire
 * and for data updating.
 */
package app.checkout

import app.store2.StoreOpenStatus
import app.support2.DspSupportContactContent
import app.ui.deals.RadarState
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import java.time.LocalDateTime

data class CheckoutConfirmationViewState(
    val user: User?,
    val restaurant: Restaurant?,
    val restaurantDisplayModel: RestaurantDisplayModel?,
    val order: Order,
    val currentStoreTime: LocalDateTime?,
    val radarState: RadarState?,
    val readyDate: String,
    val readyTime: String,
    val fireClickHandler: (String) -> Unit,
    val showManualFire: Boolean,
    val dataUpdating: Boolean,
    val dispatchOrderInfo: StoreOpenStatus?,
    val supportContacts: DspSupportContactContent?,
)
