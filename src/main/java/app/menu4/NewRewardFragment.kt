/*
 * Holds one reward as a GraphQL Fragment. points, usableOnline, usableInStore and productCategory
 * are non-null, and the rest may be null; @JvmField exposes every property as a plain Java field.
 */
package app.menu4

import app.cart.input.ProductCategory
import graphql.Fragment

data class NewRewardFragment(
    @JvmField
    val id: String?,
    @JvmField
    val image: String?,
    @JvmField
    val points: Int,
    @JvmField
    val name: String?,
    @JvmField
    val description: String?,
    @JvmField
    val locale: String?,
    @JvmField
    val barcodeString: String?,
    @JvmField
    val usableOnline: Boolean,
    @JvmField
    val usableInStore: Boolean,
    @JvmField
    val productCategory: ProductCategory
):
    Fragment
