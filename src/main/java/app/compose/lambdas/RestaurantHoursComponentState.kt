package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString

import kotlinx.collections.immutable.ImmutableList

/**
 * Writing expandedState recomposes its readers. The painterResource lambda yields the Painter only
 * when it is invoked.
 */
data class RestaurantHoursComponentState(
    val hoursSubheader: AnnotatedString,
    val hoursSuffix: String,
    val calendarType: String,
    val hoursList: ImmutableList<LocationHours>,
    val expandedState: MutableState<Boolean>,
    val painterResource: Function0<Painter>
)
