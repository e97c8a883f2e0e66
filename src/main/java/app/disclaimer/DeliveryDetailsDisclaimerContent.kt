/*
 * Holds the delivery details' legal disclaimer and dialog title and body, all nullable.
 */
package app.disclaimer

data class DeliveryDetailsDisclaimerContent(
    val legalDisclaimer: String?,
    val dialogTitle: String?,
    val dialogBody: String?
)
