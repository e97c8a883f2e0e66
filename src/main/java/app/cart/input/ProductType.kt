package app.cart.input

/** The schema's type of an available billing method. */
enum class ProductType(val rawValue: String) {
    CREDITCARD("creditcard"),
    GIFTCARD("giftcard"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");
}

/** The billing method type under the name the billing method models use. */
typealias BillingMethodType = ProductType

/** The billing method type under the name the cart models import. */
typealias BillingType = ProductType
