/*
 * Draws a full-width, flat, pill-shaped button that shows a title above a subtitle. It also adds
 * an extension that wraps any nullable value in an Apollo Optional: Absent for null, Present
 * otherwise.
 */
package app.ui.deals

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.apollographql.apollo.api.Optional

@Composable
fun ClickableRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    borderColor: Color?,
    modifier: Modifier = Modifier,
) {
    // RoundedCornerShape(50) sets a fifty percent corner radius, so at 64dp height both ends are
    // full semicircles. The disabled container color repeats the enabled one.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(1f)
            .height(64.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = borderColor?.let { BorderStroke(1.dp, it) }
    ) {
        Column {
            Text(text = title, color = contentColor)
            Text(text = subtitle, color = contentColor)
        }
    }
}

/**
 * The result is typed Optional<Any>, so the static type of the wrapped value is lost.
 */
fun Any?.toOptional(): Optional<Any> = when (this) {
    null -> Optional.Absent
    else -> Optional.Present(this)
}
