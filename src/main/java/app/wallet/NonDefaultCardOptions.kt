/*
 * Event holding a card whose options sheet offers make-default and delete.
 */
package app.wallet

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

class NonDefaultCardOptions(val card: BillingAccount) : PaymentsEvent()
