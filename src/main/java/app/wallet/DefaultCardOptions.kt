/*
 * Event holding a card whose options sheet offers only delete.
 */
package app.wallet

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

class DefaultCardOptions(val card: BillingAccount) : PaymentsEvent()
