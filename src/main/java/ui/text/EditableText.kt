package ui.text

/**
 * The cart content's name for the favorite order's name field: a TextFieldValue, as the view model holds it
 * (its messageState, written by onFavoriteOrderNameChanged).
 */
typealias EditableText = androidx.compose.ui.text.input.TextFieldValue
