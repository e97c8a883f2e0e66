/*
 * Describes a GraphQL mutation that sets a cart to ASAP timing, identified only by cartId, and
 * reads the result through CartFragment. b(), c() and name() return the companion constants, and
 * a() passes SetCartAsapAdapter to c_2.c. d() writes cartId and then checks countryOverride, which
 * every instance sets to the same Optional.Absent.a. equals, hashCode and toString include both
 * values.
 */
package app.graphql

import app.graphql.adapter.SetCartAsapAdapter
import app.graphql.type.Country_ResponseAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * Only cartId comes from the caller. countryOverride is not a constructor parameter, so every
 * instance carries the same Optional.Absent.a value.
 */
class SetCartAsapMutation(
  val cartId: String,
) : p_2 {
  // The country override is never supplied, so it stays absent
  public val countryOverride: Optional<*> = Optional.Absent.a

  public override fun a(): c0_2 =
      c_2.c(SetCartAsapAdapter, false)

  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * cartId is declared String! and written first on every call, before the countryOverride check.
   */
  public override fun d(writer: f_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.O0("cartId")
    c_2.a.a(writer, customScalarAdapters, cartId)
    // The write depends on whether Optional.Absent.a is a Optional.Present. Since the value is fixed, every call takes the
    // same branch.
    if (countryOverride is Optional.Present) {
      writer.O0("countryOverride")
      c_2.d(c_2.b(Country_ResponseAdapter)).l(writer, customScalarAdapters, countryOverride)
    }}

  /**
   * countryOverride holds the same value in every instance, so two instances differ in equals only
   * when their cartId values differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetCartAsapMutation) return false
    if (cartId != other.cartId) return false
    if (countryOverride != other.countryOverride) return false
    return true
  }

  /**
   * The second term is the same for every instance, so the hash varies only through
   * cartId.hashCode().
   */
  public override fun hashCode(): Int {
    var hash = cartId.hashCode()
    hash = hash * 31 + countryOverride.hashCode()
    return hash
  }

  public override fun toString(): String = "SetCartAsapMutation(cartId=${cartId}, countryOverride=${countryOverride})"

  public companion object {
    /**
     * The setCartAsap field takes only cartId. $countryOverride is read only by displayedFees
     * inside CartFragment, which is the same fragment text as in
     * CreateDispatchBasketWithAddressIdMutation.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation SetCartAsap(\$cartId: String!, \$countryOverride: Country) { setCartAsap(cartId: \$cartId) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    public val OPERATION_ID: String =
        "ab973adf9c587dfcdc3f99eaaaf2e9f76f389acc2f164b52e20c20fde70fc02d"

    public val OPERATION_NAME: String = "SetCartAsap"
  }
}
