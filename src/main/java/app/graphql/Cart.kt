package app.graphql

/** The cart of GetEstimatedPoints, as EstimatedPointsAdapter reads it. */
data class Cart(
    val estimatedPoints: Long,
)
