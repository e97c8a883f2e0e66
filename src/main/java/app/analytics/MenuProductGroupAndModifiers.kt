package app.analytics

/** A product's option group with the modifiers chosen in it, as the add-to-cart event lists them. */
typealias MenuProductGroupAndModifiers = com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
