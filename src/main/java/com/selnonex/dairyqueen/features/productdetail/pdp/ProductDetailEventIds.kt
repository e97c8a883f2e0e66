package com.selnonex.dairyqueen.features.productdetail.pdp

import productdetail.ProductDetailEvent

/** An event's queue id, kept in the action's label. */
internal var ProductDetailEvent.id: String?
    get() = label
    set(value) {
        label = value
    }
