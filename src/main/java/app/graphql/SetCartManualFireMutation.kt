/*
 * Builds the SetCartManualFire mutation, which calls setCartTimeWanted with a cart id and a
 * manual-fire flag and reads the whole CartFragment back through SetCartTimeWantedAdapter. The
 * document also declares $countryOverride for displayedFees inside the fragment, but that argument
 * gets no value from this request. It is a plain class, so equality and hashing exist only through
 * the hand-written overrides.
 */
package app.graphql

import app.graphql.adapter.SetCartTimeWantedAdapter
import app.graphql.type.EnumAdapters
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * Because this is not a data class, there is no copy() or componentN(). The constructor narrows
 * manualFire to Optional.Present, and the property below stores it under the wider Optional type.
 */
class SetCartManualFireMutation(
    val cartId: String,
    manualFire: Optional.Present<*>,
) : p_2 {
    /**
     * The constructor accepts only Optional.Present, so this property always passes the Optional.Present check in d() and
     * manualFire is always sent.
     */
    val manualFire: Optional<*> = manualFire

    // Always absent, so the variable is never written.
    val countryOverride: Optional<*> = Optional.Absent.a

    override fun a(): c0_2 = c_2.c(SetCartTimeWantedAdapter, false)

    override fun b(): String = "4bec253fd688f6b66d4aaf9c53facc8c8ed8e3ac0c6b8b6bcafe68868c847a1a"

    override fun c(): String = "mutation SetCartManualFire(\$cartId: String!, \$manualFire: Boolean, \$countryOverride: Country) { setCartTimeWanted(cartId: \$cartId, manualFire: \$manualFire) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.O0("cartId")
        c_2.a.a(writer, customScalarAdapters, cartId)
        if (manualFire is Optional.Present) {
            writer.O0("manualFire")
            c_2.d(c_2.k).l(writer, customScalarAdapters, manualFire)
        }
        if (countryOverride is Optional.Present) {
            writer.O0("countryOverride")
            // This branch can run only if countryOverride's initializer is changed; its adapter is
            // built from EnumAdapters.country to match the Country type that the document
            // declares.
            c_2.d(c_2.b(EnumAdapters.country)).l(writer, customScalarAdapters, countryOverride)
        }
    }

    override fun name(): String = "SetCartManualFire"

    /**
     * countryOverride is compared too, but it is Absent in every instance, so in practice equality
     * turns on cartId and manualFire.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetCartManualFireMutation) return false

        if (cartId != other.cartId) return false
        if (manualFire != other.manualFire) return false
        if (countryOverride != other.countryOverride) return false

        return true
    }

    /**
     * The fold is seeded with cartId; each later step multiplies the running result by 31 and adds
     * the next field's hash.
     */
    override fun hashCode(): Int {
        var result = cartId.hashCode()
        result = 31 * result + manualFire.hashCode()
        result = 31 * result + countryOverride.hashCode()
        return result
    }

    override fun toString(): String = "SetCartManualFireMutation(cartId=$cartId, manualFire=$manualFire, countryOverride=$countryOverride)"
}
