package restaurants

/** A restaurant under the name its location, confirmation and receipt callers import: the domain restaurant. */
typealias Restaurant = com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
