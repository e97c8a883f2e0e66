/*
 * Composable pieces of a restaurant card, plus helpers that turn restaurant data into the values
 * those pieces show. toOpenStatusCategory folds the detailed open status into four categories, and
 * renderOpenStatus uses that category to pick the color of the status message. The availability
 * status feeds getAvailabilityMessage (optional text), toAvailabilityState (warning text or a
 * select action) and shouldShowStateWarning (whether a warning shows at all).
 * renderButtonContainer wraps renderActionButton in an outlined button. Colors and text styles
 * come from DqColors.current and DqTypography.current when each function composes.
 */
@file:JvmName("RestaurantCardComposablesKt")

package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import restaurant.OpenStatusCategory
import app.restaurant.SelectLocationAction
import app.restaurant.SerializerConfig
import app.restaurant.WarningAction
import theme.DqColors
import theme.DqTypography
import theme.SmallRoundedShape
import theme.SpacingPresets
import theme.Swatch05
import ui.spacedByToken
import widgets.VectorIcon

/**
 * Text showing the optional distance followed by the open status message.
 * The color of the status message depends on the [OpenStatusCategory].
 * @param distance an optional string shown before the status message
 */
@Composable
fun renderOpenStatus(
    distance: String?,
    openStatus: OpenStatusCategory,
    openStatusMessage: String,
    modifier: Modifier = Modifier
) {
    // Read once into a local so the theme colors can serve as a remember key below.
    val dqColors = DqColors.current
    // Cached per openStatus and theme colors, so the category color is looked up once for each pair.
    val color = remember(openStatus, dqColors) {
        // The when is used as a value, so it must cover every category; a new category needs a
        // branch here.
        when (openStatus) {
            OpenStatusCategory.Open -> dqColors.textIconUtilitySuccess
            OpenStatusCategory.ClosingSoon -> dqColors.textIconUtilityWarning
            OpenStatusCategory.Closed -> dqColors.textIconUtilityError
            OpenStatusCategory.Other -> dqColors.textIconNeutralPrimary
        }
    }
    // The span color is a key as well as the text, so a theme change rebuilds the message.
    val message = remember(distance, openStatus, openStatusMessage, color) {
        buildAnnotatedString {
            // A null distance drops the separator too; distance "1.2 mi" with message "Open until
            // 9" gives "1.2 mi  |  Open until 9", and only the part after the separator takes the
            // category color.
            distance?.let {
                append(distance)
                append("  |  ")
            }
            withStyle(SpanStyle(color = color)) {
                append(openStatusMessage)
            }
        }
    }

    // The base color applies to the whole text, and the span overrides it only for the status
    // message.
    Text(
        text = message,
        style = DqTypography.current.caption1,
        color = DqColors.current.textIconNeutralSecondaryBase,
        modifier = modifier
    )
}

@Composable
fun renderAvailabilityError(
    availabilityStatusMessage: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedByToken(SpacingPresets.smallInset),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services announce
        // only the message text beside it.
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = DqColors.current.textIconNeutralSecondaryBase
        )

        Text(
            text = availabilityStatusMessage,
            color = DqColors.current.textIconNeutralSecondaryBase,
            style = DqTypography.current.caption1Emphasis
        )
    }
}

@Composable
fun renderDistance(
    distanceInLocalUnits: String,
    isFavorite: Boolean,
    modifier: Modifier = Modifier
) {
    // Favorites get the opaque low deco color; other cards get the base container color at 60%
    // alpha, so whatever lies beneath shows through.
    val bgColor = if (isFavorite) {
        DqColors.current.decoNeutralPrimaryLow
    } else {
        DqColors.current.containNeutralPrimaryBase.copy(alpha = 0.6f)
    }
    val fgColor = if (isFavorite) {
        DqColors.current.textIconNeutralSecondaryBase
    } else {
        DqColors.current.textIconNeutralPrimary
    }

    // The clip is appended after the caller's modifiers, so any background or padding the caller
    // adds sits outside the rounded corners.
    Surface(
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        color = bgColor
    ) {
        Text(
            text = distanceInLocalUnits,
            style = DqTypography.current.caption2,
            color = fgColor,
            modifier = Modifier
                .padding(
                    horizontal = SpacingPresets.smallInset.horizontal(),
                    vertical = SpacingPresets.xsmallInset.vertical()
                )
        )
    }
}

@Composable
fun renderLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    // The color is fixed to Swatch05 rather than read from the theme; the fill is that color at
    // 10% alpha and the border is the same color at full strength.
    val color = Swatch05
    val backgroundColor = color.copy(alpha = 0.10f)
    val borderColor = color
    val shape = SmallRoundedShape

    // Clip and border share SmallRoundedShape so the fill and the outline have matching corners.
    Surface(
        modifier = modifier
            .clip(shape)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            ),
        color = backgroundColor
    ) {
        Text(
            text,
            style = DqTypography.current.overline,
            color = DqColors.current.textIconNeutralSecondaryBase,
            modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 0.dp)
        )
    }
}

@Composable
fun renderActionButton(action: SelectLocationAction, modifier: Modifier = Modifier) {
    VectorIcon(
        onClick = action.onClick,
        text = action.buttonText,
        modifier = modifier
    )
}

@Composable
fun renderButtonContainer(action: SelectLocationAction, modifier: Modifier = Modifier) {
    val theme = DqColors.current
    val color = theme.containBrandPrimaryBase

    // The container color is Unspecified and the 2dp border uses the brand color; the inner
    // renderActionButton receives the same action, so the outlined button and the inner VectorIcon
    // both get action.onClick.
    OutlinedButton(
        onClick = action.onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Unspecified,
            contentColor = color
        ),
        border = BorderStroke(2.dp, color),
        modifier = modifier
    ) {
        renderActionButton(action = action)
    }
}

/**
 * The state warning is only shown when [controlsAllowed] is set, the restaurant does not
 * suppress it and the restaurant is in Texas.
 */
internal fun shouldShowStateWarning(restaurant: RestaurantDisplayModel, controlsAllowed: Boolean): Boolean {
    // A set holding one status, so the membership test below is the same as an equality check
    // against Texas.
    val isInTexas = setOf(AvailabilityStatus.Texas)

    // Either flag wins over the status: with controlsAllowed false, even a Texas restaurant
    // returns false.
    if (!controlsAllowed || restaurant.isWarningSuppressed) {
        return false
    }

    // Only Texas returns true; every other status, including Available, returns false.
    return restaurant.availabilityStatus in isInTexas
}

/**
 * Gets a message describing the given [AvailabilityStatus], or null when there is none.
 */
@Composable
internal fun getAvailabilityMessage(availabilityStatus: AvailabilityStatus): String? {
    // Canada and Texas share one string, and Quebec has its own; every other status returns null.
    // For example, Available yields null, so the caller has no message to show.
    return when (availabilityStatus) {
        AvailabilityStatus.Available -> null
        AvailabilityStatus.Canada -> stringResource(id = R.string.find_location_online_ordering_not_supported_at_this_location)
        AvailabilityStatus.Quebec -> stringResource(R.string.location_detail_quebec_stores_not_supported)
        AvailabilityStatus.PreOrderAvailable -> null
        AvailabilityStatus.Texas -> stringResource(id = R.string.find_location_online_ordering_not_supported_at_this_location)
        AvailabilityStatus.ElvetroOnly -> null
        AvailabilityStatus.ContactlessDelivery -> null
        AvailabilityStatus.Unavailable -> null
    }
}

/**
 * This is composable because stringResource and remember need a composition. The returned
 * SerializerConfig is either a WarningAction holding a string or a SelectLocationAction holding
 * text and a click callback.
 */
@Composable
internal fun RestaurantDisplayModel.toAvailabilityState(
    onTapSelection: (RestaurantDisplayModel) -> Unit,
): SerializerConfig {
    // Only ElvetroOnly and ContactlessDelivery yield a selectable action. Every other status
    // yields a WarningAction with text only.
    return when (availabilityStatus) {
        AvailabilityStatus.Available -> {
            // Available maps to the coming-soon text here, even though getAvailabilityMessage
            // returns null for the same status.
            WarningAction(stringResource(R.string.find_location_store_coming_soon))
        }

        AvailabilityStatus.PreOrderAvailable,
        AvailabilityStatus.Unavailable -> {
            WarningAction(stringResource(id = R.string.find_location_store_temporarily_unavailable))
        }

        AvailabilityStatus.Texas,
        AvailabilityStatus.Quebec,
        AvailabilityStatus.Canada ->
            WarningAction(
                stringResource(id = R.string.find_location_online_ordering_not_supported_at_this_location)
            )

        AvailabilityStatus.ElvetroOnly,
        AvailabilityStatus.ContactlessDelivery -> {
            val buttonText = stringResource(R.string.find_location_select_location)
            // Keyed on both the callback and the receiver, so the same lambda instance is reused
            // across recompositions until either one changes.
            val onClick = remember(onTapSelection, this) {
                { onTapSelection(this@toAvailabilityState) }
            }
            SelectLocationAction(
                buttonText,
                onClick
            )
        }
    }
}

/**
 * Twelve open statuses fold into four categories: Closed, ClosedUntil, ClosedUntilDifferentDay and
 * TemporarilyClosed give Closed; the two ClosingSoon variants give ClosingSoon; the three Open
 * variants give Open; ComingSoon, TemporarilyUnavailable and Unknown give Other.
 */
internal fun toOpenStatusCategory(openStatus: RestaurantDisplayModel.OpenStatus): OpenStatusCategory {
    return when (openStatus) {
        is RestaurantDisplayModel.OpenStatus.Closed ->
            OpenStatusCategory.Closed

        is RestaurantDisplayModel.OpenStatus.ClosedUntil ->
            OpenStatusCategory.Closed

        is RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay ->
            OpenStatusCategory.Closed

        is RestaurantDisplayModel.OpenStatus.ClosingSoon ->
            OpenStatusCategory.ClosingSoon

        is RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay ->
            OpenStatusCategory.ClosingSoon

        // Branches without is compare against a single object by equality, while is branches match
        // any instance of that subtype.
        RestaurantDisplayModel.OpenStatus.ComingSoon ->
            OpenStatusCategory.Other

        is RestaurantDisplayModel.OpenStatus.Open ->
            OpenStatusCategory.Open

        is RestaurantDisplayModel.OpenStatus.OpenUntil ->
            OpenStatusCategory.Open

        is RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay ->
            OpenStatusCategory.Open

        RestaurantDisplayModel.OpenStatus.TemporarilyClosed ->
            OpenStatusCategory.Closed

        // This gives Other rather than Closed, so renderOpenStatus draws it in the neutral primary
        // color instead of the error color.
        RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable ->
            OpenStatusCategory.Other

        is RestaurantDisplayModel.OpenStatus.Unknown ->
            OpenStatusCategory.Other
    }
}
