/*
 * Pairs a heading with an address view state; toString reports it under the label Address.
 */
package app.compose.lambda

data class AddressViewStateWithHeading(
    val heading: String,
    val addressViewState: AddressViewState,
) : ComposeSlotMarker() {
    override fun toString(): String = "Address(heading=$heading, addressViewState=$addressViewState)"
}
