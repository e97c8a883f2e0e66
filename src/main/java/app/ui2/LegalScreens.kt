/*
 * Builds the legal screen. LegalScreen turns resource strings and the callbacks from
 * LegalScreenActions into a LegalScreenState. LegalContent lays out three tappable links for
 * terms, privacy and accessibility under a top bar with a back action. Navigation is left entirely
 * to the caller's callbacks.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.PaddedSpacer
import app.layout.BottomSheetScaffold
import app.legal.LegalScreenActions
import app.legal.LegalScreenState
import theme.Space1
import com.selnonex.dairyqueen.production.R
import java.io.File

/**
 * Only wires resources and actions into the state; it draws nothing itself.
 */
@Composable
fun LegalScreen(actions: LegalScreenActions) {
    LegalContent(
        state = LegalScreenState(
            termsAndConditionsString = stringResource(R.string.my_dq_legal_terms),
            privacyString = stringResource(R.string.my_dq_legal_privacy),
            accessibilityString = stringResource(R.string.my_dq_legal_accessibility),
            onClickTermsConditions = actions.onClickTermsConditions,
            onClickPrivacy = actions.onClickPrivacy,
            onClickAccessibility = actions.onClickAccessibility,
            onClickBack = actions.onClickBack
        )
    )
}

/**
 * Takes all of its text and callbacks from state, so it keeps no state of its own.
 */
@Composable
fun LegalContent(
    state: LegalScreenState
) {
    BottomSheetScaffold(
        topBar = {
            TitleTopAppBar(
                title = state.termsAndConditionsString,
                onClickBack = state.onClickBack
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
            ) {
                // The links are separated by Space1 spacers. Each link except the last asks for a
                // divider, so the accessibility link ends the list without one.
                LinkText(
                    text = state.termsAndConditionsString,
                    onClick = state.onClickTermsConditions,
                    showDivider = true,
                )

                PaddedSpacer(space = Space1)

                LinkText(
                    text = state.privacyString,
                    onClick = state.onClickPrivacy,
                    showDivider = true,
                )

                PaddedSpacer(space = Space1)

                LinkText(
                    text = state.accessibilityString,
                    onClick = state.onClickAccessibility,
                    showDivider = false,
                )
            }
        }
    )
}
