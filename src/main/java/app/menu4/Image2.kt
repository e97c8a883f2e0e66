/*
 * Image reference with a required group name and an optional file name, printed as Image.
 */
package app.menu4

data class Image2 (

	val groupName: String,
	val fileName: String?
) {
	override fun toString(): String = "Image(groupName=$groupName, fileName=$fileName)"
}
