package flows

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator the compiler wrote out as a class, one kind per call site. Kind 9 is the delivery
 * address search's query: each TextFieldValue of the upstream flow as its plain text.
 */
class TaggedFlow(
    val kind: Int,
    val upstream: Flow<*>,
    val owner: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            9 -> upstream.collect { value -> collector.emit((value as TextFieldValue).text) }
            else -> throw IllegalArgumentException("Unknown flow kind $kind")
        }
    }
}
