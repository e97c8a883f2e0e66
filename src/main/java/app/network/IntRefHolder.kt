/*
 * Holds a mutable int. toString shows the value and a hexadecimal hash.
 */
package app.network

class IntRefHolder {

    @JvmField
    var element: Int = 0

    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
