/*
 * Has the same shape and toString output as ImageRef: a required group name and an optional file
 * name.
 */
package app.menu4

data class ImageReference(
    val groupName: String,
    val fileName: String?
) {
    override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
