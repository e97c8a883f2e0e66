/*
 * Carries one order as an Apollo Fragment.Data value: identifiers, status, Float money amounts,
 * time strings, delivery details and lists of fees, custom fields, discounts, products and
 * deliveries. equals and hashCode visit the same 24 fields in declaration order, so two orders
 * that compare equal also hash alike, and toString prints them all.
 */
package app.menu4

import app.cart.input.DeliveryMode
import com.apollographql.apollo.api.Fragment

/**
 * products is the only non-null list, though its elements may be null. fees, customFields,
 * discounts and deliveries may be null as a whole and may also hold null entries.
 */
class OrderFragment(
    val id: String,
    val oloId: String,
    val vendorId: String,
    val status: String,
    val subTotal: Float,
    val salesTax: Float,
    val fees: List<Fee9?>?,
    val totalFees: Float,
    val total: Float,
    val timeMode: String,
    val tip: Float,
    val deliveryAddress: DeliveryAddress?,
    val customFields: List<CustomField10?>?,
    val discount: Float,
    val discounts: List<Discount10?>?,
    val orderRef: String,
    val timePlaced: String,
    val readyTime: String,
    val vendorName: String,
    val deliveryMode: DeliveryMode,
    val customerHandoffCharge: Float,
    val arrivalStatus: String,
    val products: List<Product18?>,
    val deliveries: List<Delivery?>?
)
 : Fragment.Data {
    /**
     * Under the Float rule, NaN amounts compare equal to each other, while 0.0f and -0.0f compare
     * unequal, which agrees with Float.hashCode. Lists compare element by element, null entries
     * included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is OrderFragment) {
            return false
        }
        
        // Float fields are compared with total ordering, as Float.compare does
        return this@OrderFragment.id == other.id && this@OrderFragment.oloId == other.oloId && this@OrderFragment.vendorId == other.vendorId && this@OrderFragment.status == other.status && this@OrderFragment.subTotal.compareTo(other.subTotal) == 0 && this@OrderFragment.salesTax.compareTo(other.salesTax) == 0 && this@OrderFragment.fees == other.fees && this@OrderFragment.totalFees.compareTo(other.totalFees) == 0 && this@OrderFragment.total.compareTo(other.total) == 0 && this@OrderFragment.timeMode == other.timeMode && this@OrderFragment.tip.compareTo(other.tip) == 0 && this@OrderFragment.deliveryAddress == other.deliveryAddress && this@OrderFragment.customFields == other.customFields && this@OrderFragment.discount.compareTo(other.discount) == 0 && this@OrderFragment.discounts == other.discounts && this@OrderFragment.orderRef == other.orderRef && this@OrderFragment.timePlaced == other.timePlaced && this@OrderFragment.readyTime == other.readyTime && this@OrderFragment.vendorName == other.vendorName && this@OrderFragment.deliveryMode == other.deliveryMode && this@OrderFragment.customerHandoffCharge.compareTo(other.customerHandoffCharge) == 0 && this@OrderFragment.arrivalStatus == other.arrivalStatus && this@OrderFragment.products == other.products && this@OrderFragment.deliveries == other.deliveries
    }
    
    override fun hashCode(): Int {
        // Starts from id's hash, then for each later field multiplies by 31 and adds that field's
        // hash, in the same order as equals; Int overflow wraps silently.
        var result = id.hashCode()
        result = result * 31 + oloId.hashCode()
        result = result * 31 + vendorId.hashCode()
        result = result * 31 + status.hashCode()
        // Float.hashCode works from the bit pattern, so 0.0f and -0.0f hash differently, just as
        // they compare unequal.
        result = result * 31 + subTotal.hashCode()
        result = result * 31 + salesTax.hashCode()
        // A null fees list adds 0 while an empty list adds 1, the hash of any empty List, and
        // equals also treats the two as different.
        result = result * 31 + (if (fees == null) 0 else fees.hashCode())
        result = result * 31 + totalFees.hashCode()
        result = result * 31 + total.hashCode()
        result = result * 31 + timeMode.hashCode()
        result = result * 31 + tip.hashCode()
        // deliveryAddress relies on DeliveryAddress's own hashCode agreeing with its equals.
        result = result * 31 + (if (deliveryAddress == null) 0 else deliveryAddress.hashCode())
        result = result * 31 + (if (customFields == null) 0 else customFields.hashCode())
        result = result * 31 + discount.hashCode()
        result = result * 31 + (if (discounts == null) 0 else discounts.hashCode())
        result = result * 31 + orderRef.hashCode()
        result = result * 31 + timePlaced.hashCode()
        result = result * 31 + readyTime.hashCode()
        result = result * 31 + vendorName.hashCode()
        result = result * 31 + deliveryMode.hashCode()
        result = result * 31 + customerHandoffCharge.hashCode()
        result = result * 31 + arrivalStatus.hashCode()
        // products is non-null, so its hash is taken without a null check.
        result = result * 31 + products.hashCode()
        result = result * 31 + (if (deliveries == null) 0 else deliveries.hashCode())
        return result
    }
    
    /**
     * Null fields print as null, and lists print through their elements' own toString.
     */
    override fun toString(): String {
        return "OrderFragment(" +
    "id=" + id + ", oloId=" + oloId + ", vendorId=" + vendorId + ", status=" + status + ", subTotal=" + subTotal + ", salestax=" + salesTax + ", fees=" + fees + ", totalFees=" + totalFees + ", total=" + total + ", timeMode=" + timeMode + ", tip=" + tip + ", deliveryAddress=" + deliveryAddress + ", customFields=" + customFields + ", discount=" + discount + ", discounts=" + discounts + ", ordeRref=" + orderRef + ", timePlaced=" + timePlaced + ", readyTime=" + readyTime + ", vendorName=" + vendorName + ", deliveryMode=" + deliveryMode + ", customerHandoffCharge=" + customerHandoffCharge + ", arrivalStatus=" + arrivalStatus + ", products=" + products + ", deliveries=" + deliveries + ")"
    }
}
