/*
 * Holds an icon's optional MIME type and path; toString labels it Icon.
 */
package app.menu4

data class Icon2(@JvmField val mime: String?, @JvmField val path: String?) {
    override fun toString(): String = "Icon(mime=$mime, path=$path)"
}
