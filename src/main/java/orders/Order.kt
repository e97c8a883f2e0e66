package orders

/** A placed order under the name its receipt and recent-order callers import: the domain order. */
typealias Order = com.selnonex.dairyqueen.common.domain.order.Order
