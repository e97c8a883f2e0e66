package app.menu4

/**
 * Holds an option id, a name and a quantity, with value equality and a hash over all three.
 */
class Option2(
    val optionId: String?,
    val name: String?,
    val quantity: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option2) return false

        if (optionId != other.optionId) return false
        if (name != other.name) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var i = 0
        val j = if (optionId != null) optionId.hashCode() else 0
        // Null strings hash as 0, and the Long quantity is folded to an Int by xoring its upper
        // half into the lower. For example, 4294967301 (2^32 + 5) contributes 4.
        i = 31 * (31 * (31 * i + j) + (if (name != null) name.hashCode() else 0)) + (quantity xor (quantity ushr 32)).toInt()
        return i
    }

    override fun toString(): String {
        return "Option(optionId=" + optionId + ", name=" + name + ", quantity=" + quantity + ")"
    }
}
