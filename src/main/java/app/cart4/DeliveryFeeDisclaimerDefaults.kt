package app.cart4

/** The delivery details screen's starting values. */
object DeliveryFeeDisclaimerDefaults {
    /** Nothing loaded yet: the fields show as loading until the cart's delivery details arrive. */
    val INITIAL_STATE: DispatchFieldsState = LoadingUiState
}
