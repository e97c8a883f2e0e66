package app.menu4

/**
 * Both fields are required, and amount is a Float.
 */
data class Discount(
    /**
     * Description of the Discount
     */
    val description: String,
    /**
     * Amount of the Discount
     */
    val amount: Float,
)
