/*
 * Carries a user's identity, contact and loyalty favorite-store details as user traits, exposing
 * them through getUserId and a properties JSON object rebuilt on each read.
 */
package app.analytics

import app.analytics3.UserTraitsEvent
import app.serialization.asJsonPrimitive
import kotlinx.serialization.json.JsonObject

class UserProfile(
    @get:JvmName("getUserIdValue") val userId: String?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val loyaltyFavStoreCode: String?,
    val loyaltyFavStoreZip: String?,
    val loyaltyFavStoreCountry: String?,
    val loyaltyFavStoreState: String?,
    val emailSubscribe: String?,
    val emailSubscribed: Boolean,
): UserTraitsEvent {
    /**
     * The JvmName on the userId getter lets this override coexist with the property on the JVM.
     */
    override fun getUserId(): String? = userId
    override fun getProperties(): JsonObject = properties
    /**
     * Nullable loyalty fields reach asJsonPrimitive unchanged, without a "None" fallback.
     */
    @get:JvmName("getPropertiesValue") val properties: JsonObject
        get() = JsonObject(
            mutableMapOf(
                "firstName" to firstName.asJsonPrimitive(),
                "lastName" to lastName.asJsonPrimitive(),
                "email" to email.asJsonPrimitive(),
                "phone" to phone.asJsonPrimitive(),
                "loyalty_fav_store_code" to loyaltyFavStoreCode.asJsonPrimitive(),
                "loyalty_fav_store_zip" to loyaltyFavStoreZip.asJsonPrimitive(),
                "loyalty_fav_store_country" to loyaltyFavStoreCountry.asJsonPrimitive(),
                "loyalty_fav_store_state" to loyaltyFavStoreState.asJsonPrimitive(),
            ).apply {
                // email_subscribe is added only when emailSubscribed is true; with false the key
                // is left out even if emailSubscribe holds a value.
                if (emailSubscribed) {
                    this["email_subscribe"] = emailSubscribe.asJsonPrimitive()
                }
            }
        )
}
