/*
 * Rebuilds the product detail screen's navigation arguments from a Bundle. fromBundle requires
 * menuProduct and throws IllegalArgumentException when that key is absent or holds null. Every
 * other key is read only if present, defaulting to null, or to false for isEdit. The keys match
 * those written by ProductDetailNavAction.arguments.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import java.io.Serializable
import u8.NavArgs

data class ProductDetailFragmentArgs(
    val menuProduct: MenuProduct,
    val cartItemId: String?,
    val optionIds: Array<OptionChoicePair>?,
    val isEdit: Boolean,
    val productViewOrigin: ProductViewOrigin?,
    val requestHash: String?,
    val modelSuffix: String?
) : NavArgs  {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // A Bundle needs the app's class loader to unmarshal app-defined Parcelable or
            // Serializable classes such as MenuProduct, so it is set before any value is read.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            return if (!bundle.containsKey("menuProduct")) {
                throw IllegalArgumentException("Required argument \"menuProduct\" is missing and does not have an android:defaultValue")
            } else if (!(Parcelable::class.java.isAssignableFrom(MenuProduct::class.java) || Serializable::class.java.isAssignableFrom(
                    MenuProduct::class.java
                ))
            ) {
                // Reached only when MenuProduct is neither Parcelable nor Serializable, which is
                // checked by reflection before the bundle is read.
                throw UnsupportedOperationException(MenuProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val menuProduct: MenuProduct =
                    bundle.get("menuProduct") as MenuProduct? ?: throw IllegalArgumentException("Argument \"menuProduct\" is marked as non-null but was passed a null value.")
                val cartItemId = if (bundle.containsKey("cartItemId")) {
                    bundle.getString("cartItemId")
                } else null
                val optionIds: Array<OptionChoicePair>? = if (bundle.containsKey("optionIds")) {
                    // getParcelableArray yields Parcelable[], which cannot be cast to
                    // Array<OptionChoicePair> as a whole. Each element is therefore cast one by
                    // one into a fresh array, and an element of another type throws
                    // ClassCastException.
                    val parcelables = bundle.getParcelableArray("optionIds")
                    if (parcelables != null) {
                        val pairs = ArrayList<OptionChoicePair>(parcelables.size)
                        for (element in parcelables) {
                            pairs.add(element as OptionChoicePair)
                        }
                        pairs.toTypedArray()
                    } else {
                        // A key that is present but holds a null array gives null, the same result
                        // as an absent key.
                        null
                    }
                } else {
                    null
                }
                val isEdit = if (bundle.containsKey("isEdit")) bundle.getBoolean("isEdit") else false
                val productViewOrigin: ProductViewOrigin? =
                    if (bundle.containsKey("productViewOrigin")) {
                        if (Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                                ProductViewOrigin::class.java
                            )
                        ) {
                            // A present key holding null yields null here rather than an
                            // exception, unlike menuProduct.
                            bundle.get("productViewOrigin") as ProductViewOrigin?
                        } else {
                            throw UnsupportedOperationException(
                                ProductViewOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else {
                        null
                    }
                val requestHash =
                    if (bundle.containsKey("requestHash")) bundle.getString("requestHash") else null
                val modelSuffix =
                    if (bundle.containsKey("modelSuffix")) bundle.getString("modelSuffix") else null
                // For example, a bundle holding only menuProduct gives args with cartItemId,
                // optionIds, productViewOrigin, requestHash and modelSuffix all null, and isEdit
                // false.
                return ProductDetailFragmentArgs(
                    menuProduct,
                    cartItemId,
                    optionIds,
                    isEdit,
                    productViewOrigin,
                    requestHash,
                    modelSuffix
                )
            }
        }
    }
}
