/*
 * Holds Apollo fragment data for a menu item, where id, name, chainProductId and
 * unavailablehandoffmodes are non-null and the quantity bounds arrive as nullable strings rather
 * than numbers.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class MenuItemFragment(
    val id: String,
    val name: String,
    val calories: String?,
    val chainProductId: String,
    val cost: Float?,
    val description: String?,
    val quantityIncrement: String?,
    val minimumQuantity: String?,
    val maximumQuantity: String?,
    val images: List<ProductImageFragment?>?,
    val metadata: List<ProductMetadataFragment?>?,
    val unavailablehandoffmodes: List<OrderHandoffMode>,
) : Fragment.Data
