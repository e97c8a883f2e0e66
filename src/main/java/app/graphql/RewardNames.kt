package app.graphql

/** A reward entry of loyaltyAccountWithRedeemables as LoyaltyAccountAdapter names it (read by RedeemableAdapter). */
typealias Redeemable = RewardData
