/*
 * Holds an image's required group name and optional file name, with a custom string form.
 */
package app.menu4

data class Image5(
    val groupName: String,
    val fileName: String?
) {
    override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
