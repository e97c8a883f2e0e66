/*
 * Draws the communication preferences screen from the view model's state flows and sends each user
 * action to the matching PreferenceCenterActions callback. The center data, the loading and saving
 * flags and the pending dialog are collected separately, so a change in any one recomposes the
 * screen. The body shows a spinner, nothing, or the section list with a save button, and the
 * dialog at the end is chosen from the popBack value alone. PreferenceRow turns a tap on a group
 * into a callback with its id and the new value.
 */
package app.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceModel
import com.selnonex.dairyqueen.production.R
import app.ui.deals.DealsBadgeList

/**
 * The communication preferences screen as the first commit's PreferenceCenterComposable calls it
 * (DealsBadgeList(viewModel, actions)): the subscription groups with a switch each, saving the changed ones, asking
 * before closing with unsaved changes. The fragment ends the screen on the view model's first close event.
 */
@Composable
operator fun DealsBadgeList.invoke(viewModel: PreferenceCenterViewModel, actions: PreferenceCenterActions) {
    val info by viewModel.preferenceCenter.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isSaving by viewModel.isSaving.collectAsState()
    // Despite its name, popBack is read here only to choose the dialog drawn at the end.
    val modal by viewModel.popBack.collectAsState()

    val center = info.center
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = actions.onClickClose) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            // With no center loaded yet, the title falls back to the string resource.
            Text(center?.title ?: stringResource(R.string.my_dq_preferences))
        }
        // When center is null and nothing is loading, the box is empty: no spinner, no list and no
        // save button.
        if (center == null || isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (isLoading) CircularProgressIndicator()
            }
        } else {
            // weight(1f) gives the list only the height left in the Column, which keeps the save
            // button below it on screen.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                for (section in center.sections) {
                    // Lazy list keys must be unique, so two sections with the same title would
                    // make LazyColumn throw.
                    item(key = "section:" + section.title) {
                        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                            Text(section.title)
                            section.description?.let { Text(it) }
                        }
                    }
                    // Keys join id and title with no separator, for example id 12 and title Deals
                    // give group:12Deals; a null id becomes the text null.
                    items(section.preferences, key = { "group:" + it.preferenceId + it.preferenceTitle }) { preference ->
                        PreferenceRow(preference, actions.onPreferenceChanged)
                    }
                }
                item(key = "legal") {
                    Text(center.legalCopy, modifier = Modifier.padding(16.dp))
                }
            }
            // The button sits outside the LazyColumn, so it stays visible while the list scrolls;
            // it is disabled while isSaving is true, which blocks a second save until the first
            // ends.
            Button(
                onClick = actions.onClickSavePreferences,
                enabled = !isSaving,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(R.string.change_password_save))
            }
        }
    }

    // The local sheet lets each branch read its own preferenceTitles, one per line. In the
    // unsaved-changes dialog the no-save button dismisses the sheet before closing without saving,
    // while the yes-save button only calls save; the failure dialog's OK only dismisses. Any other
    // value draws no dialog.
    when (val sheet = modal) {
        is ShowUnsavedChanges -> AlertDialog(
            onDismissRequest = actions.onDismissSheet,
            title = { Text(stringResource(R.string.change_password_save_your_changes)) },
            text = { Text(sheet.preferenceTitles.joinToString("\n")) },
            confirmButton = {
                TextButton(onClick = actions.onClickSavePreferences) { Text(stringResource(R.string.change_password_yes_save)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    actions.onDismissSheet()
                    actions.onClickCloseWithoutSave()
                }) { Text(stringResource(R.string.change_password_no_don_t_save)) }
            },
        )
        is SaveFailed -> AlertDialog(
            onDismissRequest = actions.onDismissSheet,
            text = { Text(sheet.preferenceTitles.joinToString("\n")) },
            confirmButton = {
                TextButton(onClick = actions.onDismissSheet) { Text(stringResource(R.string.ok)) }
            },
        )
        else -> Unit
    }
}

/** One subscription group: its title and description beside the switch that turns it on or off. */
@Composable
private fun PreferenceRow(preference: UserPreferenceModel, onToggle: (String, Boolean) -> Unit) {
    // The whole row is the switch (one toggleable element with the group's title), as Compose lays out a
    // labelled switch.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = preference.currentState,
                role = Role.Switch,
                onValueChange = { enabled -> preference.preferenceId?.let { onToggle(it, enabled) } },
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // weight(1f) lets the texts take the width left beside the switch.
        Column(modifier = Modifier.weight(1f)) {
            Text(preference.preferenceTitle)
            preference.preferenceDescription?.let { Text(it) }
        }
        // A null onCheckedChange leaves the switch without its own click handling, so a tap is
        // handled once by the row's toggleable; the switch only mirrors currentState and flips
        // when recomposition brings a new value.
        Switch(checked = preference.currentState, onCheckedChange = null)
    }
}
