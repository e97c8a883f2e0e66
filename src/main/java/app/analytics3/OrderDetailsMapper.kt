package app.analytics3

/**
 * The screen event sources that the graph's numbered trackers carry (DependencyFactory's
 * restaurant menu, checkout, order status and tracking, payment, receipt, coupon, store locator,
 * address and phone trackers), told apart by their kind (0, 3 to 7, 9, 13; -1 for the checkout
 * and phone trackers' three-source shape). They hold the order locator, the analytics properties
 * enricher and the analytics bridge (in the order the builder passes them), and for some a fourth
 * source (the formatter of kind 0, the value provider of kinds 5 and 6).
 */
class OrderDetailsMapper {
    @JvmField val kind: Int
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(a: Any?, b: Any?, c: Any?) {
        kind = -1
        this.a = a
        this.b = b
        this.c = c
        d = null
    }

    constructor(a: Any?, b: Any?, c: Any?, kind: Int) {
        this.kind = kind
        this.a = a
        this.b = b
        this.c = c
        d = null
    }

    constructor(a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) {
        this.kind = kind
        this.a = a
        this.b = b
        this.c = c
        this.d = d
    }
}
