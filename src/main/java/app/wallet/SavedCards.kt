/*
 * Saved-card page data: title, subtitle, card list and fine print.
 */
package app.wallet

import app.ui2.FontConstants

data class SavedCards(
    val title: String,
    val subtitle: String,
    val cards: ArrayList<*>,
    val addPaymentsFinePrint: String
) : FontConstants()
