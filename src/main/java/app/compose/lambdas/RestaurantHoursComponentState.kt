/*
 * Hours display state: today's formatted hours, labels, and per-day hours. It also holds a shared
 * MutableState expansion flag, whose writes recompose its readers, and a click callback.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString

import kotlinx.collections.immutable.ImmutableList

data class RestaurantHoursComponentState(
    val todaysHours: AnnotatedString,
    val normalizedHourType: String,
    val hoursLabel: String,
    val dayHours: ImmutableList<LocationHours>,
    val screenExpanded: MutableState<Boolean>,
    val hoursOnClick: () -> Unit
)
