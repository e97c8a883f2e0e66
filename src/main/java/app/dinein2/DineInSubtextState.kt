/*
 * Location state that shows subtext above an optional text field.
 */
package app.dinein2

import app.compose3.BasicTextFieldState

class DineInSubtextState(
    val subtext: String,
    val action: BasicTextFieldState?
) : DineInLocationState()
