package app.menu4

import app.cart.input.ProductCategory
import graphql.Fragment

/**
 * points, usableOnline, usableInStore and productCategory are non-null. Every other field may be
 * null.
 */
data class NewRewardFragment(
    val id: String?,
    val image: String?,
    val points: Int,
    val name: String?,
    val description: String?,
    val locale: String?,
    val barcodeString: String?,
    val usableOnline: Boolean,
    val usableInStore: Boolean,
    val productCategory: ProductCategory
):
    Fragment
