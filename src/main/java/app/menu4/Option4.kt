/*
 * Pairs a __typename string with a ProductOptionFragment, and compares, hashes and prints the two
 * together.
 */
package app.menu4

class Option4(
    val __typename: String,
    val productOptionFragment: ProductOptionFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is Option4) {
            return false
        }
        
        // typename is the extension property declared below, which returns __typename, so this
        // compares the __typename values.
        return this@Option4.typename == other.typename && this@Option4.productOptionFragment == other.productOptionFragment
    }
    
    override fun hashCode(): Int {
        // The typename hash is weighted by 31 and added to the fragment's hash.
        return (typename.hashCode() * 31 + productOptionFragment.hashCode())
    }
    
    override fun toString(): String {
        return "Option(" +
    "__typename=" + typename + ", productOptionFragment=" + productOptionFragment + ")"
    }
}

/** The __typename under the name Option4 used to carry. */
val Option4.typename: String get() = __typename
