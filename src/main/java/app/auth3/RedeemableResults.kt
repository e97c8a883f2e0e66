package app.auth3

/** The data types ApolloRepository hands out, under the names it uses for them (entries may be null). */
typealias GetAppliedRedeemable = app.graphql.AppliedRedeemable3?
typealias FetchCartQualifyingRedeemable = app.graphql.EligibleRedeemableDto?
typealias CartModel = app.graphql.LoyaltyAccountWithRedeemables2
typealias ProfileModel = app.graphql.CartRedeemableInput?
