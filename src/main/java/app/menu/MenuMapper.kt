/*
 * Converts menu category fragment data into the app's domain MenuCategory and MenuProduct models,
 * filling in defaults for missing fields; the shared image path and colors are copied into every
 * product and into the category alike. Small extension functions convert the nested lists of
 * images, metadata and handoff modes, each dropping null entries and keeping a null list as null.
 * The class also holds a helper that builds and throws a null-argument error message.
 */
package app.menu

import app.cart3.DeliveryMode
import app.menu2.MenuCategory
import app.menu4.ProductImageFragment
import app.menu4.Image
import app.menu4.MenuCategoryFragment
import app.menu4.Metadatum7
import app.menu4.MetadatumEntry
import app.menu4.OrderHandoffMode
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks

abstract class MenuMapper : TypeCheckingProcedureCallbacks {
    companion object {
        // Throws for a null argument passed to a @NotNull parameter; the index selects parameter and method.
        @JvmStatic
        fun reportNullArgument(index: Int) {
            // The index picks the parameter name and the method name independently: 5 gives
            // 'subtype' of assertSubtype, 3 gives 'a' of assertEqualTypeConstructors, and 0 or any
            // unlisted index gives 'a' of assertEqualTypes. The helper never returns normally.
            val args = arrayOfNulls<Any>(3)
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
            throw IllegalArgumentException(message)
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
            // A null menuItems or nodes list gives an empty product list, but a null node still
            // becomes a product, with empty id, chain id and name, 0 calories, cost 0 and quantity
            // limits of 1 and 99.
            val items =
                fragment.menuItems?.nodes?.map { node -> node?.menuItemFragment }?.map { item ->
                MenuProduct(
                    item?.id ?: "",
                    item?.chainProductId ?: "",
                    item?.name ?: "",
                    item?.description,
                    try {
                        // Any Throwable from the conversion is caught and counted as 0 calories,
                        // so a bad value does not stop the mapping.
                        item?.calories?.toInt() ?: 0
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
                    item?.metadata.toOloMetaData(),
                    item?.unavailablehandoffmodes.toItemPriceDeliveryModes(),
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
                fragment.metadata.toOloMetaData2(),
                itemBackgroundColor,
                itemPDPBackgroundColor,
                itemShadowColor,
            )
        }
    }
}

private fun List<MetadatumEntry?>?.toOloMetaData(): List<OloMetaData>? {
    return this?.filterNotNull()?.map {
        OloMetaData(
            it.key,
            it.value,
        )
    }
}

/**
 * Category images are converted here and product images by toOloImages; both keep the group and
 * file names and drop null entries.
 */
private fun List<Image?>?.toImages(): List<OloImage>? {
    return this?.let {
        filterNotNull().map {
            OloImage(
                it.groupName,
                it.fileName,
            )
        }
    }
}

/**
 * Handoff modes with no DeliveryMode (the schema's unknown value) are dropped, and a null list stays null.
 */
private fun List<OrderHandoffMode>?.toItemPriceDeliveryModes(): List<DeliveryMode>? {
    return this?.mapNotNull {
        when (it) {
            // PICKUP maps to PICKUP_INSIDE rather than to a same-named mode; for example, [PICKUP,
            // DINEIN] becomes [PICKUP_INSIDE, DINE_IN].
            OrderHandoffMode.PICKUP -> DeliveryMode.PICKUP_INSIDE
            OrderHandoffMode.ELVETRO -> DeliveryMode.ELVETRO
            OrderHandoffMode.DRIVETHRU -> DeliveryMode.DRIVE_THRU
            OrderHandoffMode.DINEIN -> DeliveryMode.DINE_IN
            OrderHandoffMode.DISPATCH -> DeliveryMode.DISPATCH
            else -> null
        }
    }
}

fun List<ProductImageFragment?>?.toOloImages(): List<OloImage>? {
    return this?.let {
        it.filterNotNull().map { image ->
            OloImage(
                image.groupName,
                image.fileName,
            )
        }
    }
}

/**
 * Same conversion as toOloMetaData, for the category's metadata type: a null list stays null, null
 * entries are dropped, and key and value are copied.
 */
fun List<Metadatum7?>?.toOloMetaData2(): List<OloMetaData>? {
    return this?.filterNotNull()?.map {
        OloMetaData(
            it.key,
            it.value,
        )
    }
}
