package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The navigation argument type of the typed routes' arguments that navigation can't carry by
 * itself, merged under one class: [kind] names the argument's type (3 the search origin, 7 a
 * restaurant card, 13 a string, 5, 9 and any other kind a redeemable). A value travels in the
 * route as its JSON, an enum as its name.
 */
open class SerializedNavType(isNullableAllowed: Boolean, @JvmField val kind: Int = 0) : NavType<Any?>(isNullableAllowed) {

    @Suppress("UNCHECKED_CAST")
    private fun serializer(): KSerializer<Any?> = when (kind) {
        7 -> RestaurantDisplayModel.serializer().nullable
        // The dispatch restaurant selection route: a saved address, the restaurant cards, the address.
        10 -> UserDispatchAddressModel.serializer().nullable
        11 -> ListSerializer(RestaurantDisplayModel.serializer()).nullable
        12 -> DispatchAddressModel.serializer().nullable
        13 -> String.serializer().nullable
        // The product detail route's chain product id.
        4 -> String.serializer().nullable
        // The sign-up route's user.
        14 -> com.selnonex.dairyqueen.features.signupv2.SignUpUser.serializer().nullable
        // The restaurant selection route's fulfillment type and map search type (RouteArgumentType 0 and 1).
        15 -> FulfillmentType.serializer().nullable
        16 -> com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType.serializer().nullable
        else -> Redeemable.serializer().nullable
    } as KSerializer<Any?>

    private fun encode(value: Any?): String = when (kind) {
        3 -> (value as SearchOrigin).name
        else -> Json.encodeToString(serializer(), value)
    }

    private fun decode(text: String): Any? = when (kind) {
        3 -> SearchOrigin.valueOf(text)
        else -> Json.decodeFromString(serializer(), text)
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        bundle.putString(key, encode(value))
    }

    override fun get(bundle: Bundle, key: String): Any? = bundle.getString(key)?.let(::decode)

    override fun parseValue(value: String): Any? = decode(Uri.decode(value))

    override fun serializeAsValue(value: Any?): String = Uri.encode(encode(value))

    override val name: String
        get() = "SerializedNavType($kind)"
}

/** The same argument type under the name the deals and favorites routes import. */
typealias SerializableNavType = SerializedNavType

/** A plain string argument (the manual entry route's title), kind 13. */
class StringNavType(isNullableAllowed: Boolean) : SerializedNavType(isNullableAllowed, 13)
