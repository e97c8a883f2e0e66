package of

/**
 * A saved payment card of the signed-in user, as the manage-payments screen lists it: the domain's
 * billing account that the account repository fetches.
 */
typealias BillingAccount = com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
