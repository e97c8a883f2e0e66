/*
 * Lays out the edit-tip screen as a scaffold with the app bar on top, the apply-button row at the
 * bottom and the snackbar host. Between them sits a card whose scrolling column holds the header
 * text and the tip options. Also holds the validation rule for a custom tip amount.
 */
package app.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.math.BigDecimal

@Composable
fun EditTipScreen(state: EditTipScreenState) {
    OloScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EditTipTopBar(state.appBarState) },
        bottomBar = { ApplyTipButtonRow(state.applyTipButton, state.onSubmit, state.isSubmitting) },
        snackbarHostState = state.snackbarHostState,
        content = { paddingValues -> ScreenContent(paddingValues, state) }
    )
}

@Composable
private fun ScreenContent(paddingValues: PaddingValues, state: EditTipScreenState) {
    // The scaffold's padding is applied before the fixed padding, so the card clears both bars and
    // is also inset from them.
    OloCard(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(Dimen.Size.padding)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimen.Size.padding)
        ) {
            EditTipDescription(state.header, state.subHeader)
            EditTipOptions(state.optionsState)
        }
    }
}

/**
 * Empty text counts as valid, so a cleared field shows no error. Otherwise the text must match
 * TipsViewModel.decimalPattern and be no more than the 999.99 bound, so "1000" fails even if the
 * pattern accepts it.
 */
fun isValidTipAmount(input: String): Boolean {
    return input.isEmpty() || (
        input.matches(TipsViewModel.decimalPattern) &&
            input.toBigDecimal() <= BigDecimal(999.99)
        )
}

const val initialIndex = 0
const val initialCount = 0
