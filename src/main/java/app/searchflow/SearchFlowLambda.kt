package app.searchflow

import androidx.compose.ui.text.input.TextFieldValue
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * Combine transform shared by several flows. [arityField] selects which pair of values is
 * merged and [receiverField] is the owner whose state the transform reads.
 */
class SearchFlowLambda(
    val receiverField: Any,
    val arityField: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Each branch casts the arguments and receiverField to fixed types, so arityField must match
     * the receiver it is built with; kinds 1 to 3 are in SearchFlowLambdaOtherKinds.kt (nothing builds them).
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (arityField) {
        0 -> {
            val textFieldValue = first as TextFieldValue
            val locations = second as List<*>
            val searchViewModel = receiverField as SearchViewModel
            // The origin is read from the view model on every emission, so each state carries its
            // current searchOrigin.
            FindSearchLocationState(searchViewModel.searchOrigin, j5.z_2(textFieldValue), locations as List<SearchLocation>)
        }
        else -> throw IllegalArgumentException("Unknown kind: $arityField")
    }
}
