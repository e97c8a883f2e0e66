package app.analytics3

/** Adds the redeemables' properties to analytics events: the redeemables repository and the kind (0). */
class RedeemablesEnricher(
    @JvmField val redeemablesRepository: Any?,
    @JvmField val kind: Int,
)
