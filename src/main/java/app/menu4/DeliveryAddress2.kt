/*
 * Address record of five nullable strings. equals, hashCode and toString all cover the same fields
 * in the same order, so addresses that compare equal also hash alike.
 */
package app.menu4

class DeliveryAddress2(
    val streetAddress: String?,
    val city: String?,
    val zipCode: String?,
    val specialInstructions: String?,
    val building: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is DeliveryAddress2) {
            return false
        }
        
        return this@DeliveryAddress2.streetAddress == other.streetAddress && this@DeliveryAddress2.city == other.city && this@DeliveryAddress2.zipCode == other.zipCode && this@DeliveryAddress2.specialInstructions == other.specialInstructions && this@DeliveryAddress2.building == other.building
    }
    
    override fun hashCode(): Int {
        // Fields fold left to right as h*31 plus the field's hash, with null giving 0, and Int
        // overflow wraps. With only building set the result is building's hash; with only
        // streetAddress set it is that hash times 31^4 = 923521.
        return (((((if (streetAddress == null) 0 else streetAddress.hashCode()) * 31 + if (city == null) 0 else city.hashCode()) * 31 + if (zipCode == null) 0 else zipCode.hashCode()) * 31 + if (specialInstructions == null) 0 else specialInstructions.hashCode()) * 31 + if (building == null) 0 else building.hashCode())
    }
    
    override fun toString(): String {
        return "DeliveryAddress(" +
    "streetAddress=" + streetAddress + ", city=" + city + ", zipCode=" + zipCode + ", specialInstructions=" + specialInstructions + ", building=" + building + ")"
    }
}
