/*
 * Models one category's product list, which Moshi fills from JSON. Each node keeps the raw
 * optional fields and adds one derived calorie count.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.network.responses.olo.OloImageResponse
import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MenuProductsResponse(val nodes: List<MenuProductNodeResponse>) {
    @JsonClass(generateAdapter = true)
    class MenuProductNodeResponse(
        val productId: String,
        val name: String,
        val calories: String?,
        val cost: Float?,
        val chainProductId: String,
        val description: String?,
        val metadata: List<OloMetaDataResponse>?,
        val minimumQuantity: Int?,
        val maximumQuantity: Int?,
        val images: List<OloImageResponse>?
    ) {
        // Calories as a number; 0 when missing or not numeric.
        val calorieCount = try {
            // This runs once, at construction. A null calories makes !! throw, and the catch takes
            // every parse failure, so "250" gives 250 while "250-300" gives 0.
            this.calories!!.toInt()
        } catch (e: Throwable) {
            0
        }
    }
}
