/*
 * Pairs an optional coupon code with an optional description text.
 */
package app.menu4

data class Coupon(
  val couponcode: String?,
  val description: String?
) {
}
