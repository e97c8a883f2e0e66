package app.compose.ui

import androidx.annotation.DrawableRes

/**
 * UI model representing the state for the no results screen.
 *
 * @param icon The icon to display on the screen.
 * @param headingState The state of the heading.
 * @param subheading The subheading.
 * @param buttonState The state of the button.
 */
internal data class NoResultsState(
    @DrawableRes val icon: Int?,
    val headingState: NoResultsHeadingState?,
    val subheading: String,
    val buttonState: NoResultsButtonState?
) : CodeCardContent()
