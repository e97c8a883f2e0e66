/*
 * Describes one GraphQL mutation that creates a dispatch basket from a restaurant id, a checkout
 * access token and a saved address id, and reads the result through the CartFragment selection.
 * The companion object holds the operation's document, id and name, which c(), b() and name()
 * return unchanged, while a() passes CreateDispatchBasketWithAddressIdAdapter to c_2.c. d() writes
 * the variables by name: the three required strings on every call, and countryOverride only when
 * it is present. equals, hashCode and toString cover all four constructor values, so two instances
 * built from equal values compare equal and hash alike.
 */
package app.graphql

import app.graphql.adapter.CreateDispatchBasketWithAddressIdAdapter
import app.graphql.type.Country_ResponseAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2

class CreateDispatchBasketWithAddressIdMutation(
  val restaurantId: String,
  val checkoutAccessToken: String,
  val addressId: String,
  val countryOverride: Optional<*>,
) : p_2 {
  public override fun a(): c0_2 =
      c_2.c(CreateDispatchBasketWithAddressIdAdapter, false)

  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes restaurantId, checkoutAccessToken and addressId in that order, each as a name through
   * writer.O0 followed by its value through c_2.a.a. withDefaultValues is not read anywhere in
   * this method.
   */
  public override fun d(writer: f_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.O0("restaurantId")
    c_2.a.a(writer, customScalarAdapters, restaurantId)
    writer.O0("checkoutAccessToken")
    c_2.a.a(writer, customScalarAdapters, checkoutAccessToken)
    writer.O0("addressId")
    c_2.a.a(writer, customScalarAdapters, addressId)
    // The optional country override is only written when a value is present
    if (countryOverride is Optional.Present) {
      writer.O0("countryOverride")
      // countryOverride goes through c_2.d(c_2.b(Country_ResponseAdapter)) instead of the c_2.a.a
      // call used for the plain strings. In the document this variable feeds displayedFees inside
      // CartFragment, not the createDispatchBasketWithAddressId field itself.
      c_2.d(c_2.b(Country_ResponseAdapter)).l(writer, customScalarAdapters, countryOverride)
    }}

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateDispatchBasketWithAddressIdMutation) return false
    if (restaurantId != other.restaurantId) return false
    if (checkoutAccessToken != other.checkoutAccessToken) return false
    if (addressId != other.addressId) return false
    if (countryOverride != other.countryOverride) return false
    return true
  }

  /**
   * Folds the four hashes as ((h1*31 + h2)*31 + h3)*31 + h4 in Int arithmetic, which wraps on
   * overflow. For example, hashes 1, 2, 3 and 4 give 31810.
   */
  public override fun hashCode(): Int {
    var hash = restaurantId.hashCode()
    hash = hash * 31 + checkoutAccessToken.hashCode()
    hash = hash * 31 + addressId.hashCode()
    hash = hash * 31 + countryOverride.hashCode()
    return hash
  }

  public override fun toString(): String = "CreateDispatchBasketWithAddressIdMutation(restaurantId=${restaurantId}, checkoutAccessToken=${checkoutAccessToken}, addressId=${addressId}, countryOverride=${countryOverride})"

  public companion object {
    /**
     * Declares $countryOverride as a nullable Country, which matches the Optional constructor
     * value. The other three variables are non-null String!, like their Kotlin types.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CreateDispatchBasketWithAddressId(\$restaurantId: String!, \$checkoutAccessToken: String!, \$addressId: String!, \$countryOverride: Country) { createDispatchBasketWithAddressId(restaurantId: \$restaurantId, checkoutAccessToken: \$checkoutAccessToken, addressId: \$addressId) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    public val OPERATION_ID: String =
        "c432ce60adddc9a2fcd5d5648b17749c7edff0ffc486af2ff4c6301fc16fbeee"

    public val OPERATION_NAME: String = "CreateDispatchBasketWithAddressId"
  }
}
