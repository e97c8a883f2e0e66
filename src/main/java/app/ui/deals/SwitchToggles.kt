/*
 * Provides a themed switch and a helper that parses a GraphQL JSON payload into an ApolloResponse.
 * SwitchToggle shows a null checked value as off and always renders disabled. readResponse parses
 * the payload and requires that nothing follows it. It turns any failure into an error response
 * instead of throwing.
 */
package app.ui.deals

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import app.json.JsonReader
import com.apollographql.apollo.exception.ApolloException
import theme.ShapesLocal
import java.util.UUID

@Composable
fun SwitchToggle(
    checked: Boolean?,
    onToggleChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Switch(
            checked = checked ?: false,
            onCheckedChange = onToggleChange,
            modifier = modifier,
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedTrackColor = ShapesLocal.current.toggleOn,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = ShapesLocal.current.onBrand,
                uncheckedTrackColor = ShapesLocal.current.toggleOff,
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

// Closes the reader in every case; any parse failure is returned as a failed, final response
fun <D : Operation.Data> JsonReader.readResponse(
    request: Operation<D>,
    requestUuid: UUID?,
    customScalarAdapters: CustomScalarAdapters,
    includeFields: Set<String>?,
): ApolloResponse<D> {
    return use { reader ->
        try {
            val response = ej.e_2.j(reader, request, requestUuid, customScalarAdapters, includeFields)
            // Any token left after parsing other than END_DOCUMENT means trailing data. The thrown
            // error is caught below and becomes an error response.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw dd.d_2("Expected END_DOCUMENT but was ${reader.peek()}")
            }
            response
        } catch (e: Throwable) {
            // An ApolloException passes through unchanged, and any other Throwable is wrapped with
            // a message. A missing requestUuid gets a random one. The response carries no data, no
            // errors and empty extensions.
            ApolloResponse(
                requestUuid ?: UUID.randomUUID(),
                request,
                null,
                null,
                when (e) {
                    is ApolloException -> e
                    else -> dd.c_2("Error while reading JSON response", e)
                },
                emptyMap(),
                ExecutionContext.Empty,
                true
            )
        }
    }
}
