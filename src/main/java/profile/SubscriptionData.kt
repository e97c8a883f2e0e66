package profile

import app.analytics.UserProfile
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User

/**
 * The user's profile traits for analytics. A missing external id and every field of a null
 * restaurant become empty strings; name, email and phone pass through unchanged.
 */
fun buildSubscriptionData(user: User, restaurant: Restaurant?, isLoggedIn: Boolean): UserProfile {
    val marketingStatus = if (user.subscribeToMarketingEmails) "opted_in" else "unsubscribed"
    return UserProfile(
        user.externalId ?: "",
        user.firstName,
        user.lastName,
        user.emailAddress,
        user.phoneNumber,
        restaurant?.storeNo ?: "",
        restaurant?.postalCode ?: "",
        restaurant?.country ?: "",
        restaurant?.stateProvince ?: "",
        marketingStatus,
        isLoggedIn
    )
}
