package checkoutlist

/**
 * The list of the view-based checkout screen.
 */
class CheckoutListController {

    /** Told when the guest taps a row's button in the order summary. */
    interface Listener {
        /** Take the driver gratuity off the order. */
        fun onRemoveDvcGratuityFromCheckoutRequested()

        /** Change how and when the order is picked up. */
        fun onEditPickupInformationRequested()
    }
}
