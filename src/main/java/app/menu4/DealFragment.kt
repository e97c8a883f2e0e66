package app.menu4

import app.cart.input.DealType
import app.cart.input.ProductCategory
import xc.Fragment

/**
 * Only type, usableOnline, usableInStore and productCategory are non-null here; every other field
 * can arrive as null.
 */
data class DealFragment(
    val id: String?,
    val image: String?,
    val name: String?,
    val description: String?,
    val reference: String?,
    val locale: String?,
    val priority: Int?,
    val type: DealType,
    val redeemCode: String?,
    val barcodeString: String?,
    val usableOnline: Boolean,
    val usableInStore: Boolean,
    val displayedExpirationDate: DisplayedExpirationDate?,
    val productCategory: ProductCategory,
    val customTagTitle: String?,
    val customDealTag: CustomDealTag2?,
) : Fragment.Data
