package app.ui2

import android.util.Patterns
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import rewards.RewardsHistoryActions
import rewards.RewardsHistoryState
import rewards.RewardsHistoryViewModel
import rewards.RewardsItem
import scaffold.AppScaffold
import spacing.SizedSpacer
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing
import validation.ValidationState

/**
 * A rewards row: title and subtitle on the left, and on the right either an icon
 * or a text in the item's accent color.
 */
@Composable
fun RewardsItemContent(
    item: RewardsItem,
) {
    Row(
        modifier          = Modifier
            .background(item.backgroundColor, RectangleShape)
            .fillMaxWidth()
            .spacingPadding(Spacing.Large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text  = item.title,
                color = LocalAppColors.current.contentPrimary,
                style = LocalAppTypography.current.title,
            )
            SizedSpacer(Spacing.Small)
            Text(
                text  = item.subtitle,
                color = LocalAppColors.current.contentPrimary,
                style = LocalAppTypography.current.body,
            )
        }
        SizedSpacer(Spacing.Medium)
        // In a Row, fillMaxWidth takes the width left after the title column and spacer, so End
        // alignment pushes the trailing item to the right edge.
        Column(
            modifier            = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            // The icon wins when both are set. When neither is set, the right column is empty.
            if (item.trailingIcon != null) {
                Icon(
                    painter            = item.trailingIcon,
                    contentDescription = null,
                    tint               = item.accentColor,
                )
            } else if (item.trailingText != null) {
                Text(
                    text  = item.trailingText,
                    color = item.accentColor,
                    style = LocalAppTypography.current.label,
                )
            }
        }
    }
}

/**
 * Rewards History screen.
 */
@Composable
fun RewardsHistoryScaffold(
    state: RewardsHistoryState,
) {
    AppScaffold(
        modifier = c_2.o(Modifier),
        topBar   = { RewardsHistoryTopBar(state) },
        content  = { RewardsHistoryBody(state) },
    )
}

// Animates between the states emitted by the view model.
@Composable
fun RewardsHistoryContent(
    rewardsHistoryViewModel: RewardsHistoryViewModel,
    actions:                 RewardsHistoryActions,
) {
    // Each new state collected from the view model starts a transition to that state.
    AnimatedContent(
        targetState = rewardsHistoryViewModel.state.collectAsState().value,
        label       = "rewards_content",
    ) { uiState ->
        RewardsHistoryStateContent(uiState, actions)
    }
}

/**
 * Validates a birthday in `MM/dd` format.
 *
 *  1. Blank → valid
 *  2. Must be exactly 5 chars long
 *  3. Append `/2000` and try to parse with the strict `MM/dd/uuuu` formatter → must not throw
 *
 * @param birthday the birthday string in `MM/dd` format (e.g. "09/15")
 */
fun validateBirthday(birthday: String): ValidationState {
    // STRICT rejects out-of-range days such as "04/31" instead of adjusting them. The pattern uses
    // 'uuuu' because a strict 'yyyy' needs an era and would reject every input.
    val formatter = DateTimeFormatter
        .ofPattern("MM/dd/uuuu")
        .withResolverStyle(ResolverStyle.STRICT)
    // Blank input is checked before length, so a whitespace-only value such as five spaces is
    // VALID rather than INVALID.
    if (birthday.isBlank()) return ValidationState.VALID
    if (birthday.length != 5) return ValidationState.INVALID  // not exactly MM/dd — invalid
    return try {
        // Append a fixed leap year to make a complete date for strict parsing, so "02/29" is accepted
        LocalDate.parse("$birthday/2000", formatter)
        ValidationState.VALID
    } catch (e: Throwable) {
        ValidationState.INVALID
    }
}

/**
 * Validates an email address; the value is trimmed before matching.
 *
 * @param value the text to validate
 * @return [ValidationState.EMPTY] if null or empty, else valid or invalid
 */
fun validateEmail(value: String?): ValidationState {
    // The empty check runs on the untrimmed value, so "   " is not EMPTY. It trims to "", fails
    // the pattern, and returns INVALID.
    if (value.isNullOrEmpty()) {
        return ValidationState.EMPTY
    }
    if (!Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()) {
        return ValidationState.INVALID
    }
    return ValidationState.VALID
}

/**
 * @param value the text to validate
 * @return [ValidationState.EMPTY] if null or blank, else [ValidationState.VALID]
 */
fun validateRequired(value: String?): ValidationState {
    // Unlike validateEmail, whitespace-only input counts as EMPTY here.
    if (value.isNullOrBlank()) {
        return ValidationState.EMPTY
    }
    return ValidationState.VALID
}

/**
 * Validates a US phone number. A non-empty value must be:
 * - 10 digits not starting with "1", or
 * - 11 digits starting with "1"
 *
 * @param value the phone number digits to validate (no formatting characters)
 * @return [ValidationState.EMPTY] if null or empty, else valid or invalid
 */
fun validatePhoneNumber(value: String?): ValidationState {
    if (value.isNullOrEmpty()) {
        return ValidationState.EMPTY
    }
    // Only length and the first character are checked. For example, "5551234567" and "15551234567"
    // are VALID, but "1555123456" and "555123456" are INVALID.
    val valid = (value.length == 10 && !value.startsWith("1")) ||
                (value.length == 11 && value.startsWith("1"))
    return if (valid) ValidationState.VALID else ValidationState.INVALID
}
