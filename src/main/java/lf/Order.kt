package lf

/** A placed order under the name its checkout and confirmation callers import: the domain order. */
typealias Order = com.selnonex.dairyqueen.common.domain.order.Order
