package app.content

/**
 * The card a reward shows once it is in the order (added text, remove button): the same card
 * content the deal detail shows for a deal in the order.
 */
internal typealias RewardAddedToOrderCardContent = app.actions.RedeemableAddedToOrderCardContent
