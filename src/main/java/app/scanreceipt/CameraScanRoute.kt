/*
 * Typed route carrying the camera scan screen's title; the view model decodes it from saved state
 * with typeMap when compose navigation is enabled.
 */
package app.scanreceipt

import app.navigation.SerializedNavType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
@SerialName("com.selnonex.dairyqueen.features.scanreceipt.camerascan.CameraScanRoute")
data class CameraScanRoute(val title: String) {
  companion object {
    @JvmField
    val typeMap: Map<KType, SerializedNavType> = mapOf(
        Pair(
            typeOf<String>(),
            SerializedNavType(false, 13)))
  }
}
