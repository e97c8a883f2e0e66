package app.graphql

/** The data of FetchCartQualifyingRedeemables (FetchCartAdapter3). */
data class ProductsData(
    val fetchCart: ProductsRecord?,
)
