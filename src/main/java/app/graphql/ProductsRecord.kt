package app.graphql

/** The cart of FetchCartQualifyingRedeemables: the redeemables it qualifies for. */
data class ProductsRecord(
    val qualifyingRedeemables: List<EligibleRedeemableDto?>?,
)
