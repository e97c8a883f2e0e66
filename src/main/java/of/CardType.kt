package of

/**
 * The card type of a saved billing account as the billing-accounts response carries it: the
 * domain's card type, which the Moshi UserBillingTypeAdapter reads from the card's name.
 */
typealias CardType = com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
