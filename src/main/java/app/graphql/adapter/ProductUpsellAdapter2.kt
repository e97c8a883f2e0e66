package app.graphql.adapter

/** The adapter of ProductUpsellRecommendations, under the name ProductUpsellAdapter reads it by. */
typealias ProductUpsellAdapter2 = ProductReferenceAdapter
