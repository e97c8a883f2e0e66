package com.selnonex.dairyqueen.features.productdetail.pdp

/** A failure the product detail screen shows once, then clears. */
data class PdpError(val throwable: Throwable?)
