/*
 * Groups the popup texts for unavailable promos, unavailable products, default errors and
 * dismissal.
 */
package app.dashboard

data class PopupEventMessages(
    val promoDealUnavailable: String,
    val promoDefaultError: String,
    val productUnavailable: String,
    val dismiss: String,
)
