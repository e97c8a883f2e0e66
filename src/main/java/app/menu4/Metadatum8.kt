/*
 * Key and value pair of two non-null strings, with equality and hashing over both fields.
 */
package app.menu4

class Metadatum8(val key: String, val value: String)  {
    override fun equals(other: Any?): Boolean {
        if (this@Metadatum8 === other) {
            return true
        }
        if (other !is Metadatum8) {
            return false
        }
        
        return this@Metadatum8.key == other.key && this@Metadatum8.value == other.value
    }
    
    override fun hashCode(): Int {
        // Example: key "a" and value "b" give 97*31 + 98 = 3105.
        return (key.hashCode() * 31 + value.hashCode())
    }
    
    override fun toString(): String {
        return "Metadatum(" +
    "key=" + key + ", value=" + value + ")"
    }
}
