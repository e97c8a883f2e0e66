/*
 * Renders one slot of the create-account screen from the shared CreateAccountScreenState. Slots 0
 * to 6 are the favorite location, consent terms, submit button, legal-age text, error sheet,
 * snackbar host and bottom bar. Every other index, negatives included, falls through to the
 * rewards header. The invoke argument is read only by slot 6, which casts it to PaddingValues.
 */
package signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selnonex.dairyqueen.app.LegalTextHorizontalSpace
import com.selnonex.dairyqueen.app.LocalDqTypography
import theme.Space2
import com.selnonex.dairyqueen.app.Space6
import com.selnonex.dairyqueen.app.SubmitButtonTopSpace
import components.SelectPaymentSheet
import widgets.showTextButton

// The index selects which content slot of the create-account screen is rendered.
internal class CreateAccountItemContent(
    private val state: CreateAccountScreenState,
    private val index: Int,
) {
    /**
     * The opt-in is needed because the snackbar host state comes from Material 3's experimental
     * BottomSheetScaffoldState.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(it: Any?) {
        when (index) {
            0 -> FavoriteLocationContent(
                state = state.favoriteLocationState,
            )

            1 -> termsSection(
                state = state.consentSectionState,
            )

            // The label is uppercased at render time, so submitButtonCopy can be stored in normal
            // case.
            2 -> showTextButton(
                text = state.submitButtonCopy.uppercase(),
                onClick = state.onSubmit,
                modifier = Modifier.padding(horizontal = Space2).padding(top = SubmitButtonTopSpace),
            )

            3 -> Text(
                text = state.legalAgeAgreement,
                modifier = Modifier
                    .padding(horizontal = LegalTextHorizontalSpace)
                    .padding(top = Space6),
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.body2,
            )

            // When signUpErrorBottomSheetState is null, an empty Spacer fills the slot instead.
            4 -> state.signUpErrorBottomSheetState?.let {
                termsConditionsScreen(
                    state = it,
                )
            } ?: Spacer(Modifier)

            5 -> SnackbarHost(
                hostState = state.scaffoldState.snackbarHostState,
                modifier = Modifier.imePadding(),
                snackbar = { snackbarData -> Snackbar(snackbarData) },
            )

            6 -> {
                // This cast throws ClassCastException if slot 6 is invoked with anything but
                // PaddingValues, null included.
                val insets = it as PaddingValues
                // The sheet is emitted before the bottom bar, and its visibility follows
                // showLoading.
                SelectPaymentSheet(visible = state.showLoading)
                SignUpBottomBar(
                    state = state,
                    modifier = Modifier.padding(paddingValues = insets),
                )
            }

            else -> state.headerState.run {
                JoinRewardsHeader(
                    header = header,
                    subHeader = subHeader,
                )
            }
        }
    }
}
