package hh

/**
 * The actions of the order confirmation list's rows.
 */
interface CheckoutConfirmationActions {

    /** Told when the guest taps a row's button: cancel the order, or see the points earned. */
    interface Listener {
        fun onCancelClick()

        fun onPointsClick()
    }
}
