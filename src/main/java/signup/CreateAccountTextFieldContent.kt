/*
 * Renders one text field of the create-account form from CreateAccountTextFieldState, each padded
 * horizontally by Space2. Indices 0, 1 and 2 give first name, last name and phone number. Any
 * other index gives birthday, and email and password are never rendered here.
 */
package signup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Space2
import components.TextFieldFromState

// The index selects which text field of the create-account form is rendered.
internal class CreateAccountTextFieldContent(
    private val state: CreateAccountTextFieldState,
    private val index: Int,
) {
    @Composable
    operator fun invoke(listScope: LazyItemScope) {
        // Negative indices and every index above 2 reach the birthday branch.
        when (index) {
            0 -> TextFieldFromState(
                state = state.firstName,
                modifier = Modifier.padding(horizontal = Space2),
            )

            1 -> TextFieldFromState(
                state = state.lastName,
                modifier = Modifier.padding(horizontal = Space2),
            )

            2 -> TextFieldFromState(
                state = state.phoneNumber,
                modifier = Modifier.padding(horizontal = Space2),
            )

            else -> TextFieldFromState(
                state = state.birthday,
                modifier = Modifier.padding(horizontal = Space2),
            )
        }
    }
}
