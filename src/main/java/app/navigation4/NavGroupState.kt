package app.navigation4

/** The compose shell's bottom bar: its top-level [items] with equal weights, and the cart after them. */
data class NavGroupState(
    val items: List<NavItemState>,
    val trailingItem: CartNavState
)
