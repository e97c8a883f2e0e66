package app.payments

/**
 * One class for the payment use cases, told apart by the constructor: the cart's (cart repository,
 * cart properties enricher, Radar watcher) and the Spreedly one (gateway, client, remote config
 * service, kind 5).
 */
class PaymentUseCase {
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val kind: Int

    constructor(first: Any?, second: Any?, third: Any?) {
        a = first
        b = second
        c = third
        kind = 0
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        a = first
        b = second
        c = third
        this.kind = kind
    }
}
