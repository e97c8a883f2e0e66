package app.account

import app.settings3.AppPreferences

/**
 * The device's and the signed-in fan's identifiers as the network layer sends them, read from the
 * app's settings.
 */
class ProfileRepository(private val appPreferences: AppPreferences) {

    /** The install's id, made on first use and kept. */
    val deviceId: String
        get() = appPreferences.getDeviceGuid()

    /** The loyalty authentication token of the signed-in fan, null when signed out. */
    val loyaltyAuthenticationToken: String?
        get() = appPreferences.getLoyaltyAuthenticationToken()
}
