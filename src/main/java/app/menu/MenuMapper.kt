package app.menu

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import androidx.camera.camera2.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import app.camera2impl.CameraMetadataImpl
import app.camerasession.CameraSessionInfo
import app.cart3.DeliveryMode
import app.helpers.CameraLog
import app.menu2.MenuCategory
import app.menu4.Image3
import app.menu4.Image5
import app.menu4.MenuCategoryFragment
import app.menu4.Metadatum3
import app.menu4.MetadatumEntry
import app.menu4.Metadatum5
import app.quirks.QuirkLookup
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import java.nio.BufferUnderflowException
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks

/**
 * Only the companion helpers in this class have any behaviour.
 */
abstract class MenuMapper : TypeCheckingProcedureCallbacks {
    companion object {
        // Throws for a null argument passed to a @NotNull parameter; the index selects parameter and method.
        @JvmStatic
        fun reportNullArgument(index: Int) {
            val args = arrayOfNulls<Any>(3)
            // The index picks the parameter and method. For example, index 5 gives parameter
            // 'subtype' of assertSubtype. Indices 0, 3 and anything above 11 fall back to
            // parameter 'a'.
            args[0] = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            // This method never returns normally: every index ends in this exception.
            throw IllegalArgumentException(message)
        }

        // Reads FLASH_INFO_AVAILABLE; treats a missing key or a BufferUnderflowException as "no flash".
        @JvmStatic
        fun isFlashAvailable(sessionInfo: CameraSessionInfo): Boolean {
            // A missing key gives null here, which is warned about below. The catch yields false
            // instead, so an underflow never reaches that warning.
            val flashAvailable: Boolean? = try {
                (sessionInfo.metadata as CameraMetadataImpl).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            } catch (e: BufferUnderflowException) {
                // When the quirk is registered, the underflow is expected and nothing is logged at
                // error level. On any other device it is logged as an unexpected failure.
                if (QuirkLookup.find(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    if (CameraLog.isDebugLoggable("CXCP")) {
                        val manufacturer = Build.MANUFACTURER
                        val model = Build.MODEL
                    }
                } else if (CameraLog.isErrorLoggable()) {
                    Log.e(
                        "CXCP",
                        "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: " +
                            Build.MANUFACTURER + ", Model: " + Build.MODEL + ", API Level: " + Build.VERSION.SDK_INT +
                            "]. Flash is not available.",
                        e,
                    )
                }
                false
            }
            if (flashAvailable == null && CameraLog.isWarnLoggable()) {
                Log.w("CXCP", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
            }
            return flashAvailable ?: false
        }

        @JvmStatic
        fun toMenuCategory(
            fragment: MenuCategoryFragment,
            itemImagePath: String?,
            itemBackgroundColor: String?,
            itemPDPBackgroundColor: String?,
            itemShadowColor: String?,
            dqCountry: DqAppCountry,
        ): MenuCategory {
            // A null products list gives an empty category. A null node still becomes a
            // MenuProduct with empty id, posId and name, so the list keeps one entry per node.
            // Missing quantities default to a minimum of 1 and a maximum of 99.
            val items =
                fragment.products?.items?.map { node -> node?.product }?.map { item ->
                MenuProduct(
                    item?.id ?: "",
                    item?.posId ?: "",
                    item?.name ?: "",
                    item?.description,
                    try {
                        // Any failure converting baseCalories yields 0 rather than aborting the
                        // whole category.
                        item?.baseCalories?.toInt() ?: 0
                    } catch (e: Throwable) {
                        0
                    },
                    CurrencyAmount(
                        item?.cost?.toFloat() ?: 0f,
                        dqCountry,
                    ),
                    itemImagePath,
                    item?.minimumQuantity?.toInt() ?: 1,
                    item?.maximumQuantity?.toInt() ?: 99,
                    item?.images.toOloImages(),
                    itemBackgroundColor,
                    itemPDPBackgroundColor,
                    item?.metadata.toOloMetaData2(),
                    item?.deliveryModes.toItemPriceDeliveryModes(),
                    itemShadowColor,
                    1,
                    false,
                )
            } ?: emptyList()
            return MenuCategory(
                fragment.id,
                fragment.name,
                fragment.description,
                items,
                itemImagePath,
                fragment.images.toImages(),
                fragment.metadata.toOloMetaData(),
                itemBackgroundColor,
                itemPDPBackgroundColor,
                itemShadowColor,
            )
        }
    }
}

/**
 * A null list stays null rather than becoming empty, and null entries are dropped.
 */
private fun List<MetadatumEntry?>?.toOloMetaData(): List<OloMetaData>? {
    return this?.filterNotNull()?.map {
        OloMetaData(
            it.key,
            it.value,
        )
    }
}

/**
 * This follows the same contract as toOloMetaData: null stays null and null images are dropped.
 */
private fun List<Image5?>?.toImages(): List<OloImage>? {
    return this?.let {
        filterNotNull().map {
            OloImage(
                it.name,
                it.filename,
            )
        }
    }
}

/**
 * Entries that DeliveryMode.fromMetadatum maps to null are dropped, and a null list stays null.
 */
private fun List<Metadatum5>?.toItemPriceDeliveryModes(): List<DeliveryMode>? {
    return this?.mapNotNull {
        DeliveryMode.fromMetadatum(it)
    }
}

/**
 * A null list stays null and null images are dropped, matching toImages.
 */
fun List<Image3?>?.toOloImages(): List<OloImage>? {
    return this?.let {
        it.filterNotNull().map { image ->
            OloImage(
                image.name,
                image.filename,
            )
        }
    }
}

/**
 * A null list stays null and null entries are dropped, matching toOloMetaData.
 */
fun List<Metadatum3?>?.toOloMetaData2(): List<OloMetaData>? {
    return this?.filterNotNull()?.map {
        OloMetaData(
            it.key,
            it.value,
        )
    }
}
