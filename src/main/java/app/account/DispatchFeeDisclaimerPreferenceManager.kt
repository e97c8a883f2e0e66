package app.account

import android.content.SharedPreferences

/**
 * The stored values the delivery-fee disclaimer copy is kept in (one key per content field), as
 * DispatchFeeDisclaimerRepository writes them and the cart, delivery-details and checkout
 * disclaimers read them.
 */
class DispatchFeeDisclaimerPreferenceManager(val sharedPreferences: SharedPreferences)
