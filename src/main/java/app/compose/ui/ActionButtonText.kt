package app.compose.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A button's label ([text]), as ActionTextButton draws it. */
@Composable
fun ActionButtonContent(text: String) = Text(text)
