/*
 * Holds the texts, image URL and click callback that the force-upgrade screen renders.
 */
package app.startup

data class ForceUpgradeScreenState(
    val onUpgradeClick: () -> Unit,
    val title: String,
    val description: String,
    val buttonText: String,
    val imageUrl: String,
    val imageContentDescription: String,
)
