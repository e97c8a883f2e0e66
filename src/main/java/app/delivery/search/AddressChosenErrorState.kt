package app.delivery.search

/**
 * What went wrong with the address the user chose: shown under the search field until the next
 * search clears it.
 */
sealed class AddressChosenErrorState

/** The place could not be read, no store delivers there, or the search failed. */
object GenericAddressError : AddressChosenErrorState() {
    override fun toString(): String = "GenericAddressError"
}

/** Stores deliver to the address, but none is open now. */
object NoStoresOpenError : AddressChosenErrorState() {
    override fun toString(): String = "NoStoresOpenError"
}
