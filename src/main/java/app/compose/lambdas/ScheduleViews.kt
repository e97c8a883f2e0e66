/*
 * Composables that draw a contact card and a list of collapsible hours sections. StateContent
 * wraps ExpandableList, which walks an ItemList of HoursSection entries. For each entry it draws a
 * clickable header made of SectionTitle, Caption and an icon, then the entry's expandedContent
 * inside AnimatedVisibility. Each section keeps its open or closed flag in its own expandedState,
 * so tapping one header leaves the others unchanged. WeekdayRow draws one day's short name against
 * a label. DetailCard shows the address, phone link and directions button from its state object,
 * skipping any field that is null.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import app.collections.ItemList
import app.components.AppSpacer
import app.components.ListDivider
import app.support.formatPhoneNumber
import app.ui2.capitalizeFirst
import app.ui2.spacingPadding
import app.ui2.symmetricPadding
import app.widgets.ActionTextButton
import app.widgets.LinkText
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Space1
import theme.Space1Point5
import theme.Space2
import theme.SpaceLine
import theme.SpaceSection

@Composable
fun WeekdayRow(isSelected: Boolean, dayOfWeek: DayOfWeek, label: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .symmetricPadding(horizontal = Space1)
            .spacingPadding(SpaceSection)
    ) {
        Column {
            // The style is chosen once and applied to both texts, so the day name and the label
            // change weight together when the row is selected.
            val dayStyle = if (isSelected) {
                LocalAppTypography.current.dayLabelSelected
            } else {
                LocalAppTypography.current.dayLabel
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Takes the first three characters of the enum name, for example MONDAY gives MON,
                // and passes them to capitalizeFirst.
                Text(
                    capitalizeFirst(dayOfWeek.toString().substring(0, 3)),
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            // Screen readers get the full localized day name, for example Monday
                            // in an English locale, instead of the abbreviation.
                            contentDescription = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
                        },
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    style = dayStyle
                )
                // Because the day name has weight(1f), this label is pushed to the row's end and
                // keeps only the width it needs.
                Text(
                    label,
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.End,
                    style = dayStyle
                )
            }
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.spacingPadding(Space1),
        style = LocalAppTypography.current.sectionTitle
    )
}

@Composable
fun DetailCard(state: RestaurantContactComponentState) {
    Column {
        AppSpacer(Space1Point5)

        // The address lines are read as a single accessibility node
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {}
        ) {
            // Each address line is drawn only when it is non-null, and the spacer follows only the
            // street line.
            state.addressStreet?.let {
                Text(
                    it,
                    modifier = Modifier.symmetricPadding(horizontal = Space1Point5),
                    style = LocalAppTypography.current.bodyBold
                )
                AppSpacer(modifier = Modifier.symmetricPadding(vertical = SpaceLine))
            }

            state.addressCityStatePostalCode?.let {
                Text(
                    it,
                    modifier = Modifier.symmetricPadding(horizontal = Space1Point5),
                    style = LocalAppTypography.current.body
                )
            }
        }

        // The number is formatted only for display. The click handler comes from the state and
        // receives nothing from this text.
        state.phoneNumber
            ?.let {
                LinkText(
                    formatPhoneNumber(it),
                    state.onPhoneNumberClick,
                    Modifier.symmetricPadding(horizontal = Space2),
                    style = LocalAppTypography.current.link
                )
            }
        state.getDirectionsBtnText
            ?.let {
                ActionTextButton(
                    it.uppercase(Locale.ROOT),
                    state.onGetDirectionsClick,
                    Modifier.symmetricPadding(horizontal = Space1Point5)
                )
            }
        AppSpacer(modifier = Modifier.symmetricPadding(vertical = Space2))
    }
    // The divider sits outside the Column, so it is placed as a sibling inside whatever layout
    // calls DetailCard.
    ListDivider(Modifier.fillMaxWidth())
}

@Composable
fun StateContent(state: ItemList<HoursSection>) {
    // Adds only a full-width container around the list.
    Column(Modifier.fillMaxWidth()) {
        ExpandableList(state)
    }
}

@Composable
fun ExpandableList(items: ItemList<HoursSection>) {
    Column(
        modifier = Modifier
            .symmetricPadding(horizontal = Space1Point5)
    ) {

        items.forEach { item ->
            var expandedState by item.expandedState
            Column(
                modifier = Modifier
                    .clickable { expandedState = !expandedState }
                    .spacingPadding(Space2)
            ) {
                Row {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        SectionTitle(item.hoursSubheader)
                        Caption(item.hoursSuffix)
                    }
                    Image(
                        painter = item.painterResource(),
                        contentDescription = if (expandedState) "Expanded" else "Retracted",
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.CenterVertically)
                    )
                }

                AnimatedVisibility(visible = expandedState) {
                    item.expandedContent()
                }
            }

            // Dividers go only between sections, not after the last one
            if (item != items.last()) {
                // The check uses equality, so any section that is equal to the last one also gets
                // no divider.
                ListDivider(Modifier.spacingPadding(SpaceSection))
            }
        }
    }
}

@Composable
fun Caption(
    text: AnnotatedString,
) {
    // A single text starts at the leading edge, with 12 dp of vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body
        )
    }
}
