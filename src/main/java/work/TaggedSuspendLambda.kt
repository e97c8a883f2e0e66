package work

import app.delivery.search.DeliveryAddressSearchError
import app.delivery.search.DeliveryAddressSearchViewModel
import app.netstate.Insights
import kotlin.coroutines.Continuation
import places.AutocompleteResponse

/**
 * A suspend lambda the compiler wrote out as a class, one kind per call site. Kind 17 is the
 * delivery address search's lookup: a query's address suggestions from the places autocomplete,
 * none for a blank query or a failed lookup (which is reported).
 */
class TaggedSuspendLambda(
    val owner: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> List<Any> {
    override suspend fun invoke(value: Any?): List<Any> =
        when (kind) {
            17 -> {
                val viewModel = owner as DeliveryAddressSearchViewModel
                val query = value as String
                if (query.isBlank()) {
                    emptyList()
                } else {
                    viewModel.googleMapsAdapter.autocomplete(query).fold(
                        onSuccess = { predictions ->
                            predictions.map { AutocompleteResponse(it.placeId, it.getFullText(null).toString()) }
                        },
                        onFailure = { error ->
                            Insights.reportThrowable(error, DeliveryAddressSearchError.instance)
                            emptyList()
                        },
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown lambda kind $kind")
        }
}
