package app.ordering

/**
 * One class for several ordering use cases and event sources, told apart by the constructor that
 * built them. What the slots hold depends on the constructor that was used (DependencyFactory: the
 * offer tracker's events, the account, favorites, remote-config, nearby and referral use cases).
 */
class OrderingUseCase {
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        a = first
        b = second
        c = third
        d = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        a = first
        b = second
        c = third
        d = null
    }
}
