/*
 * Carries the profile a user enters when completing an account and exposes it as a user-traits
 * analytics event. getUserId returns the external id, and getProperties builds a fresh JSON object
 * of traits from the constructor values on each call. The class is immutable, and equals, hashCode
 * and toString are written out by hand over the same eleven fields, so two events with equal
 * values compare equal and hash alike.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.UserTraitsEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

class CompleteAccountIdentifyEvent(
    val userExternalId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val faveStoreNumber: String?,
    val faveStoreZip: String,
    val faveStoreCountry: String?,
    val faveStoreState: String?,
    val referredByCode: String?,
    val emailSubscribed: Boolean
) : AnalyticsEvent, UserTraitsEvent {
    /**
     * The JvmName on the property getter stops its JVM name from clashing with this override,
     * since both would otherwise compile to getProperties.
     */
    override fun getProperties(): JsonObject = properties
    /**
     * Nullable store and referral values are sent as the string None rather than left empty, the
     * zip, names, email and phone are sent as given, and email_subscribe is the only boolean
     * trait.
     */
    @get:JvmName("getPropertiesValue") val properties: JsonObject
        get() = JsonObject(mapOf(
            "firstName" to JsonPrimitives.fromString(firstName),
            "lastName" to JsonPrimitives.fromString(lastName),
            "email" to JsonPrimitives.fromString(email),
            "phone" to JsonPrimitives.fromString(phone),
            "email_subscribe" to JsonPrimitives.fromBoolean(emailSubscribed),
            "loyalty_fav_store_code" to JsonPrimitives.fromString(faveStoreNumber ?: "None"),
            "loyalty_fav_store_zip" to JsonPrimitives.fromString(faveStoreZip),
            "loyalty_fav_store_country" to JsonPrimitives.fromString(faveStoreCountry ?: "None"),
            "loyalty_fav_store_state" to JsonPrimitives.fromString(faveStoreState ?: "None"),
            "referred_by_code" to JsonPrimitives.fromString(referredByCode ?: "None")
        ))

    /**
     * Returns the external id as the user id; the renamed getter below avoids the same JVM name
     * clash as properties.
     */
    override fun getUserId(): String = userId
    @get:JvmName("getUserIdValue") val userId: String
        get() = userExternalId

    /**
     * Reference check first, then field by field; two nullable fields count as equal when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteAccountIdentifyEvent) return false
        if (userExternalId != other.userExternalId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (emailSubscribed != other.emailSubscribed) return false
        if (faveStoreNumber != other.faveStoreNumber) return false
        if (faveStoreZip != other.faveStoreZip) return false
        if (faveStoreCountry != other.faveStoreCountry) return false
        if (faveStoreState != other.faveStoreState) return false
        if (referredByCode != other.referredByCode) return false
        return true
    }

    /**
     * Folds each field into a running hash multiplied by 31, in the order equals checks them; a
     * null field adds 0, and emailSubscribed adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = userExternalId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + emailSubscribed.hashCode()
        result = 31 * result + (faveStoreNumber?.hashCode() ?: 0)
        result = 31 * result + faveStoreZip.hashCode()
        result = 31 * result + (faveStoreCountry?.hashCode() ?: 0)
        result = 31 * result + (faveStoreState?.hashCode() ?: 0)
        result = 31 * result + (referredByCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all eleven fields, email and phone included, in the order equals compares them.
     */
    override fun toString(): String =
        "CompleteAccountIdentifyEvent(userExternalId=$userExternalId, firstName=$firstName, lastName=$lastName, " +
            "email=$email, phone=$phone, emailSubscribed=$emailSubscribed, faveStoreNumber=$faveStoreNumber, " +
            "faveStoreZip=$faveStoreZip, faveStoreCountry=$faveStoreCountry, faveStoreState=$faveStoreState, " +
            "referredByCode=$referredByCode)"
}
