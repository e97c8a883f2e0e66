/*
 * UI state for a found, open dine-in restaurant: its two address lines and whether the current
 * cart has items.
 */
package app.dinein

data class DineInSuccess(
    val storeAddressLineOne: String,
    val storeAddressLineTwo: String,
    val currentCartHasItems: Boolean
) : DineInUiState() {
    /**
     * The output starts with "Success(" rather than the class name, for example
     * Success(storeAddressLineOne=..., storeAddressLineTwo=..., currentCartHasItems=false).
     */
    override fun toString(): String {
        return "Success(storeAddressLineOne=" + storeAddressLineOne +
            ", storeAddressLineTwo=" + storeAddressLineTwo +
            ", currentCartHasItems=" + currentCartHasItems + ")"
    }
}
