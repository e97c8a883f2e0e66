/*
 * Pairs a nullable coupon code with a nullable description, compared by value.
 */
package app.coupon2

data class Coupon(
    val couponCode: String?,
    val description: String?
)
