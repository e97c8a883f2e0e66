package com.selnonex.dairyqueen.common.network.responses.cart

import kv.s_2

/**
 * 見積もりポイントを含むレスポンス。
 */
@s_2(generateAdapter = true)
data class EstimatedPointsResponse(
    /**
     * `fetchCart` 属性のデータ。
     */
    val fetchCart: EstimatedPointsResponseInner,
)
