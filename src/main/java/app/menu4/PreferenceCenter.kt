/*
 * Holds an optional title, footer legal copy and nullable section list.
 */
package app.menu4

data class PreferenceCenter(
    val title: String?,
    val footerLegalCopy: String?,
    val sections: List<Section?>?
)
