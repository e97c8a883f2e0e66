/*
 * Pairs a required group name with an optional file name; toString labels it Image.
 */
package app.menu4

data class Image7(val groupName: String, val fileName: String?) {
    override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
