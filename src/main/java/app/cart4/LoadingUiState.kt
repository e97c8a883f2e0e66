package app.cart4

/**
 * Delivery fields while the delivery details are not loaded yet: CombineFlowsLambda mode 3 maps every
 * DispatchState other than the loaded one to this.
 */
object LoadingUiState : DispatchFieldsState() {
    override fun toString(): String = "Loading"
}
