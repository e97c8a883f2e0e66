/*
 * Holds one cart result as its GraphQL type name plus its cart fragment, and compares and hashes
 * on those two fields only. The __typename property reads typeName back, so it adds no state of
 * its own.
 */
package app.graphql

import app.menu4.CartFragment2

class ChangeCartHandoffMethod(
    val typeName: String,
    val cartFragment: CartFragment2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ChangeCartHandoffMethod &&
            typeName == other.typeName &&
            cartFragment == other.cartFragment
    }

    override fun hashCode() = 31 * typeName.hashCode() + cartFragment.hashCode()

    override fun toString() = "ChangeCartHandoffMethod(__typename=$typeName, cartFragment=$cartFragment)"

    /** typeName under the name HandoffMethodResultAdapter writes it by. */
    val __typename: String
        get() = typeName
}
