/*
 * Pairs a group name with an optional file name, printed with the label Image.
 */
package app.menu4

data class Image3(val groupName: String, val fileName: String?) {
    override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
