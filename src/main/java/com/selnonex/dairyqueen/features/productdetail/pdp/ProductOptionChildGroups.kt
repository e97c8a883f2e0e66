package com.selnonex.dairyqueen.features.productdetail.pdp

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/** The option groups an option opens: its modifiers. */
internal val ProductOption.childGroups: List<ProductOptionGroup>?
    get() = modifiers
