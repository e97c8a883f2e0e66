package app.graphql

/**
 * The applied redeemable of a cart ({ id cartRedeemableId }) under the names its adapters use:
 * RedeemableInputAdapter (applyRedeemableToCart) and CartRedeemableInputAdapter
 * (removeRedeemableFromCart) read the same shape.
 */
typealias RedeemableInput = AppliedRedeemable
typealias CartRedeemableInput = AppliedRedeemable
typealias AppliedRedeemable2 = AppliedRedeemable
