/*
 * Holds one deal as fragment data, exposed as public Java fields. Only type, usableOnline,
 * usableInStore and productCategory are non-null; every other field, including the expiration date
 * and custom tag, may be null.
 */
package app.menu4

import app.cart.input.DealType
import app.cart.input.ProductCategory
import xc.Fragment

data class DealFragment(
    @JvmField
    val id: String?,
    @JvmField
    val image: String?,
    @JvmField
    val name: String?,
    @JvmField
    val description: String?,
    @JvmField
    val reference: String?,
    @JvmField
    val locale: String?,
    @JvmField
    val priority: Int?,
    @JvmField
    val type: DealType,
    @JvmField
    val redeemCode: String?,
    @JvmField
    val barcodeString: String?,
    @JvmField
    val usableOnline: Boolean,
    @JvmField
    val usableInStore: Boolean,
    @JvmField
    val displayedExpirationDate: DisplayedExpirationDate?,
    @JvmField
    val productCategory: ProductCategory,
    @JvmField
    val customTagTitle: String?,
    @JvmField
    val customDealTag: CustomDealTag2?,
) : Fragment.Data
