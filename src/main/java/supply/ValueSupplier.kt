package supply

/** Supplies a value on each call. */
interface ValueSupplier {
    fun get(): Any
}
