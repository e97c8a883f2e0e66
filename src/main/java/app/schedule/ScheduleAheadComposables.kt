/*
 * Draws the delivery time card: an uppercased title over a text field that opens a dropdown of
 * times. The card keeps no state of its own. Whether the menu is open, the options and the field
 * all come from the given DeliveryTimeState, and each user action goes back through that state's
 * callbacks.
 */
package app.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.util.Locale
import app.textfield.BasicTextFieldWithError
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.SpacingLarge
import app.theme.SpacingMedium
import app.theme.SpacingSmall
import app.ui.spacingPadding

/**
 * The menu opens and closes only when the state holder changes selectedTimeOpen, so a show or hide
 * callback that does nothing leaves the menu as it is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryTimeCard(state: DeliveryTimeState) {
    Card {
        Column(
            modifier = Modifier.spacingPadding(SpacingLarge, SpacingMedium, SpacingSmall, SpacingSmall),
            verticalArrangement = Arrangement.Center,
        ) {
            // Locale.ROOT keeps the uppercasing the same on every device locale, so a title with
            // an "i" is not turned into a dotted capital on Turkish devices.
            Text(
                text = state.title.uppercase(Locale.ROOT),
                style = LocalAppTypography.current.sectionHeader,
            )
            // The expanded flag comes from the state, and onExpandedChange passes the requested
            // value on as a show or hide call.
            ExposedDropdownMenuBox(
                expanded = state.selectedTimeOpen,
                onExpandedChange = { expanded ->
                    if (expanded) state.showTimeDropdown() else state.hideTimeDropdown()
                },
            ) {
                // Each recomposition copies the field state with a trailing arrow that follows the
                // open flag, and menuAnchor ties the menu's position and its tap-to-toggle to this
                // field.
                BasicTextFieldWithError(
                    state = state.selectTimeTextFieldState.copy(
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.selectedTimeOpen)
                        }
                    ),
                    modifier = Modifier.menuAnchor(),
                )
                // fillMaxHeight(0.5f) limits a long list of times to half the available height. A
                // tap outside the menu calls the hide callback.
                ExposedDropdownMenu(
                    expanded = state.selectedTimeOpen,
                    onDismissRequest = state.hideTimeDropdown,
                    modifier = Modifier
                        .background(LocalAppColors.current.dropdownBackground)
                        .fillMaxHeight(0.5f)
                        .fillMaxWidth(),
                ) {
                    // One menu entry per selectable time
                    state.selectedTimeOptions.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(text = option.label) },
                            onClick = { state.setSelectedTime(option) },
                            modifier = Modifier
                                .background(LocalAppColors.current.dropdownBackground)
                                .testTag("time_dropdown_value"),
                        )
                    }
                }
            }
        }
    }
}
