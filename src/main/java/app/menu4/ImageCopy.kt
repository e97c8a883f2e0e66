/*
 * Same shape as Image2: a required group name, an optional file name, labelled Image.
 */
package app.menu4

data class ImageCopy (

	val groupName: String,
	val fileName: String?
) {
	override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
