package com.selnonex.dairyqueen.common.network.responses.cart

/**
 * Points the guest is estimated to earn for the cart.
 */
data class EstimatedPointsResponseInner(
    val estimatedPoints: Long,
)
