/*
 * Groups three display strings with a dismiss callback; generated equality also compares the
 * callback.
 */
package app.dashboard

data class FanReferralExistingAccountErrorSheetContent(
    val heading: String,
    val subheading: String,
    val buttonText: String,
    val onDismiss: () -> Unit,
)
