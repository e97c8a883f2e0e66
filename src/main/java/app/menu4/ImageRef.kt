/*
 * Holds an image's required group name and optional file name; toString labels it Image.
 */
package app.menu4

data class ImageRef(
    val groupName: String,
    val fileName: String?
) {
    override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
