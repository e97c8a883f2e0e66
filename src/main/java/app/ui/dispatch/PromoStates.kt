package app.ui.dispatch

/** The secondary promo modal before its promo has loaded (the state flow's first value). */
object LoadedDealsState : PromoUiState() {
    override fun toString(): String = "Loading"
}

/** No promo under the requested title: the modal has nothing to show. */
object NoPromo : PromoUiState() {
    override fun toString(): String = "NoPromo"
}
