package app.tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.actions.EditTipAppBarState
import app.common.actions.EditTipOptionsState
import app.common.actions.TipDisplay

/*
 * The parts of the edit-tip screen (EditTipScreen): its scaffold and card, the top bar, the
 * description, the tip choices with the Other amount field, and the apply button.
 */

/** The screen's spacing. */
object Dimen {
    object Size {
        /** Around the card and between the blocks inside it. */
        val padding = 16.dp
    }
}

/**
 * The screen frame: [topBar] above, [bottomBar] below, and the body, padded clear of both; the messages of
 * [snackbarHostState] (e.g. a tip that could not be applied) show above the bottom bar.
 */
@Composable
fun OloScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHostState: SnackbarHostState? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = { if (snackbarHostState != null) SnackbarHost(snackbarHostState) },
        content = content,
    )
}

/** The card the screen's body sits on. */
@Composable
fun OloCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = modifier, content = content)
}

/** The title with the close button; closing is off while the tip is being applied. */
@Composable
fun EditTipTopBar(state: EditTipAppBarState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val goBack = state.goBack
        if (goBack != null) {
            IconButton(onClick = goBack, enabled = !state.isSubmitting) {
                Icon(Icons.Filled.Close, contentDescription = state.goBackContentDescription)
            }
        }
        Text(text = state.title, style = MaterialTheme.typography.titleLarge)
    }
}

/** The header and the explanation under it. */
@Composable
fun EditTipDescription(header: String, subHeader: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = header, style = MaterialTheme.typography.titleMedium)
        Text(text = subHeader, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * One choice per suggested tip (amount and percent), then Other; with Other chosen, the amount
 * field (with its clear button and error) shows below. Nothing can be chosen while submitting.
 */
@Composable
fun EditTipOptions(state: EditTipOptionsState) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimen.Size.padding)) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            state.tipOptions.forEach { display: TipDisplay ->
                TipChoice(
                    title = display.amount,
                    subtitle = display.percent,
                    selected = display.isSelected,
                    enabled = !state.isSubmitting,
                    onClick = { state.onTipOptionClick(display.tip) }
                )
            }
            TipChoice(
                title = state.otherOptionLabel,
                subtitle = null,
                selected = state.isOtherOptionSelected,
                enabled = !state.isSubmitting,
                onClick = state.onOtherOptionClick
            )
        }
        if (state.isOtherOptionSelected) {
            OutlinedTextField(
                value = state.otherInputFieldValue,
                onValueChange = state.onOtherInputChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isSubmitting,
                label = { Text(state.otherInputFieldLabel) },
                trailingIcon = {
                    IconButton(onClick = state.onOtherInputClear, enabled = !state.isSubmitting) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                },
                supportingText = if (state.otherInputShowError) {
                    { Text(state.otherInputErrorMessage) }
                } else null,
                isError = state.otherInputShowError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )
        }
    }
}

/** One tip choice: outlined, with a thicker primary border when chosen. */
@Composable
private fun TipChoice(title: String, subtitle: String?, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    OutlinedCard(
        onClick = onClick,
        enabled = enabled,
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        else BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) {
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The apply button across the bottom; off while the tip is being applied. */
@Composable
fun ApplyTipButtonRow(text: String, onSubmit: () -> Unit, isSubmitting: Boolean) {
    Button(
        onClick = onSubmit,
        enabled = !isSubmitting,
        modifier = Modifier.fillMaxWidth().padding(Dimen.Size.padding)
    ) {
        Text(text)
    }
}
