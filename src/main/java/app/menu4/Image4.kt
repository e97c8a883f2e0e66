/*
 * Immutable image reference with a required groupName and an optional fileName; two instances are
 * equal only when both properties match.
 */
package app.menu4

class Image4(val groupName: String, val fileName: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image4) return false
        return groupName == other.groupName && fileName == other.fileName
    }

    /**
     * A null fileName adds 0, so the hash is then groupName.hashCode() * 31.
     */
    override fun hashCode(): Int = groupName.hashCode() * 31 + (fileName?.hashCode() ?: 0)

    override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
