package app.sheet

// Split from SheetStateCoroutine.kt: the parts the app never calls, left out of the build. copySelection is
// Compose foundation's internal TextFieldSelectionManager copy (it reads the manager's internal members), merged
// in by the shrinker; refreshCartSheet has no caller and names a class that exists nowhere. Moved verbatim.

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.toClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.getSelectedText
import app.deals.ui.CartRouteCompanion

/** Copies the selected text to the clipboard; password fields and empty selections are skipped. */
internal suspend fun copySelection(manager: TextFieldSelectionManager, cancelSelection: Boolean) {
    val selectedText: AnnotatedString?
    if (!manager.value.selection.collapsed && manager.visualTransformation !is PasswordVisualTransformation) {
        selectedText = manager.value.getSelectedText()
        if (cancelSelection) {
            // Collapse the selection to its end.
            val end = manager.value.selection.max
            // The text stays the same and only the cursor moves; for a selection of 2 to 7, it
            // ends at 7 and 7.
            val newValue = manager.createTextFieldValue(manager.value.annotatedString, TextRange(end, end))
            manager.onValueChange(newValue)
            // Hides the selection handles once no range remains selected.
            manager.handleState = HandleState.None
        }
    } else {
        selectedText = null
    }
    if (selectedText == null) return
    val clipboard = manager.clipboard
    // With no clipboard, the call returns without copying, but any requested collapse has already
    // been applied.
    if (clipboard != null) {
        clipboard.setClipEntry(selectedText.toClipEntry())
    }
}

internal suspend fun refreshCartSheet(cartRepository: CartRouteCompanion, immediate: Boolean) {
    // When immediate is false, the call does nothing.
    if (immediate) CartRouteCompanion.refresh(cartRepository, 4)
}
