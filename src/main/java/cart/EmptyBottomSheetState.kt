package cart

/** No bottom sheet content: the cart's sheet is hidden (the cart content's HiddenSheet case). */
class EmptyBottomSheetState private constructor() : CartRowState() {
    companion object {
        @JvmField
        val INSTANCE = EmptyBottomSheetState()
    }
}
