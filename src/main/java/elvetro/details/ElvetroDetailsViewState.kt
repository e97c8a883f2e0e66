/*
 * Immutable state with an optional heading, a description and fields.
 */
package elvetro.details

import x30.HelpItemListBuilder

data class ElvetroDetailsViewState(
    val sectionHeading:String?,
    val sectionDescription :String,
    val fields: HelpItemListBuilder

)
