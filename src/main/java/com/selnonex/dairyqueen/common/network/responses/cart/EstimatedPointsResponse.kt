package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

/**
 * 見積もりポイントを含むレスポンス。
 */
@JsonClass(generateAdapter = true)
data class EstimatedPointsResponse(
    /**
     * `fetchCart` 属性のデータ。
     */
    val fetchCart: EstimatedPointsResponseInner,
)
