package cart

/**
 * The cart content's name for what its bottom sheet shows: a CartRowState (the location sheet,
 * the coupon modal ...), as the cart screen state's bottomSheetContentState holds it.
 */
typealias BottomSheetContentState = CartRowState
