package app.receipt

import app.navigation.StringNavType
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixed serial name that identifies this route when serialized. Moving or renaming the class
 * leaves it unchanged, but editing the string changes the route's identity.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualEntryRoute")
data class ManualEntryRoute(
    val title: String
) {
    /**
     * Pass this map when registering the route so the String title argument has a nav type.
     */
    companion object {
        // Navigation argument types used when this route is registered
        @JvmField
        val typeMap = mapOf(typeOf<String>() to StringNavType(false))

        /** The same argument types, under a second name. */
        @JvmStatic
        val serializerTypes get() = typeMap
    }
}
