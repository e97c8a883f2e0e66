/*
 * About-rewards list row: icon, description, and button text with click handler.
 */
package rewards.about

data class AboutContentListItem(
    val icon: String,
    val description: String,
    val buttonText: String,
    val onClick: () -> Unit
)
