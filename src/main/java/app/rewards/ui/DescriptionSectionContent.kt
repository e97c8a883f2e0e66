/*
 * Title and description for a section; the description may be null.
 */
package app.rewards.ui

data class DescriptionSectionContent(
    val title: String,
    val description: String?,
)
