package app.ui.deals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppShapes

/** The full-width primary button that adds a deal to the order ("Use in mobile order"). */
@Composable
fun AddButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = AppShapes.buttonShape) {
        Text(text = label)
    }
}
