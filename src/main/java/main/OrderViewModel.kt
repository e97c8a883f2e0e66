package main

import androidx.lifecycle.ViewModel
import app.coupon.CouponAppliedEvent
import sg.SingleLiveEvent

/**
 * The order state the main activity shares with its screens: a coupon applied to the cart, and the
 * trigger that asks the screens to reload the order once it was.
 */
class OrderViewModel : ViewModel() {
    val appliedCoupon = SingleLiveEvent<CouponAppliedEvent>()
    val refreshTrigger = SingleLiveEvent<Boolean>()
}
