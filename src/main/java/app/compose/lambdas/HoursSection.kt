package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString

/**
 * One hours calendar of a location as the detail's ExpandableList draws it: its title, the caption under it (today's
 * hours), whether its days are open (writing expandedState opens or closes them), the open/closed mark, and the
 * content shown while open.
 */
class HoursSection(
    val hoursSubheader: String,
    val hoursSuffix: AnnotatedString,
    val expandedState: MutableState<Boolean>,
    val painterResource: @Composable () -> Painter,
    val expandedContent: @Composable () -> Unit,
)
