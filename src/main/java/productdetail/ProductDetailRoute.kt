package productdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.StringArgumentType
import kotlin.reflect.typeOf

/**
 * The fixed serial name keeps this route's serialized identity stable even if the class is renamed
 * or moved.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.features.productdetail.ProductDetailRoute")
data class ProductDetailRoute(
    val chainProductId: String,
) {
    companion object {
        // argument types used when this route is registered for navigation
        val typeMap = mapOf(typeOf<String>() to StringArgumentType(false, 4))
    }
}
