/*
 * Pairs a link button's text with the click callback it runs.
 */
package app.compose.action

typealias OnClick = () -> Unit

data class LinkButtonModel(val text: String, val onClick: OnClick)
