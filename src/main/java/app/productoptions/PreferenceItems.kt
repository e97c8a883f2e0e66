/*
 * Draws the rows of a product option list in Compose, plus a clickable header card for an
 * edit-profile form and a dismissible message. Each option row shows an optional avatar, the title
 * and subtitle, and a trailing control picked by the option's subtype. Below that come an optional
 * description box and trailing action, then a divider. The functions hold no state of their own:
 * each reads only its arguments and the theme colors and typography, and passes the state's
 * callbacks straight through to the controls it draws.
 */
package app.productoptions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import com.selnonex.dairyqueen.production.R
import components.OptionCheckbox
import components.OptionDivider
import components.OptionRadioButton
import components.TokenSpacer
import designsystem.dqColors
import designsystem.dqTypography
import designsystem.spacedArrangement
import designsystem.spacing
import icons.IconPosition
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.Space0Point5
import theme.Space1
import theme.Space2
import uikit.LabelWithIcon
import widgets.DismissibleWidget

object PreferenceItems {

    @Composable
    fun dismissButton(
        state: DismissibleState,
        modifier: Modifier
    ) {
        // The localized dismiss label, the dismiss callback, the modifier and a fixed false go to
        // DismissibleWidget by position, and the message text is drawn as the widget's content.
        DismissibleWidget(
            stringResource(R.string.widget_dismiss),
            state.onDismiss,
            modifier,
            false
        ) {
            Text(text = state.message)
        }
    }

    @Composable
    fun optionIcon(
        option: OptionItemState
    ) {
        // Each of the four handled subtypes draws its own control, and a subtype not listed here
        // draws no trailing control.
        when (option) {
            is CheckboxOptionState -> OptionCheckbox(
                option.label,
                option.onCheckedChange,
                option.checked
            )
            is RadioButtonOptionState -> OptionRadioButton(
                option.selected,
                option.onClick,
                null,
                option.label
            )
            is QuantityOptionState -> Row(
                modifier = Modifier.spacing(all = Space2),
                horizontalArrangement = spacedArrangement(Space0Point5),
                verticalAlignment = Alignment.CenterVertically
            ) {
                selectableButton(option.decreaseButton)
                Text(
                    text = option.quantity,
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = LocalDqTypography.current.quantity
                )
                selectableButton(option.increaseButton)
            }
            is SelectOptionState -> Row(
                modifier = Modifier.spacing(all = Space2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_carrot_right),
                    null,
                    Modifier,
                    LocalDqColorScheme.current.iconTint
                )
            }
        }
    }

    @Composable
    fun optionItem(
        option: OptionItemState,
        interactable: Boolean
    ) {
        // Rows without a click handler are not clickable at all
        val clickModifier = if (option.onClick != null) {
            // The elvis fallback only satisfies the non-null onClick parameter, because this
            // branch runs only when onClick was non-null when checked.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = LocalDqColorScheme.current.ripple),
                role = Role.Button,
                onClick = option.onClick ?: {}
            )
        } else {
            Modifier
        }
        // Because clickable comes first in the chain, the click and ripple area covers the whole
        // padded, full-width row, including the description and trailing action below it.
        Column(
            modifier = clickModifier
                .fillMaxWidth()
                .background(LocalDqColorScheme.current.optionBackground)
                .spacing(vertical = Space2)
                .heightIn(min = 46.dp)
        ) {
            Row(
                modifier = Modifier.spacing(end = Space2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rows that aren't interactable leave out the avatar slot completely, so their
                // text starts at the left edge instead of after a 56dp gap.
                if (interactable) {
                    avatarImage(option.imageUrl)
                }
                // Weight 1f gives the text column all the width left over, which pushes the
                // trailing control to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = option.title,
                        style = LocalDqTypography.current.optionTitle
                    )
                    // The property is copied to a local so the null check can smart-cast it to
                    // String.
                    val subtitle = option.subtitle
                    if (subtitle != null) {
                        TokenSpacer(height = Space1)
                        Text(
                            text = subtitle,
                            color = LocalDqColorScheme.current.secondaryText,
                            style = LocalDqTypography.current.caption
                        )
                    }
                }
                TokenSpacer(width = Space2)
                optionIcon(option)
            }
            descriptionSection(option)
            trailingArrow(option, Modifier.spacing(end = Space0Point5))
        }
        // The divider sits outside the column, so it gets neither the option background nor the
        // click area.
        OptionDivider()
    }

    @Composable
    fun subtitleText(
        subtitle: String?
    ) {
        // A null subtitle draws nothing at all, divider included; otherwise the text sits on the
        // note background with its own divider under it.
        if (subtitle != null) {
            Column(modifier = Modifier.background(LocalDqColorScheme.current.noteBackground)) {
                Text(
                    text = subtitle,
                    modifier = Modifier.spacing(all = Space2),
                    color = LocalDqColorScheme.current.secondaryText,
                    style = LocalDqTypography.current.caption
                )
                OptionDivider()
            }
        }
    }

    @Composable
    fun trailingArrow(
        option: OptionItemState,
        modifier: Modifier
    ) {
        // The action keeps its own onClick, apart from the row's click handler, and nothing is
        // drawn when trailingAction is null.
        val action = option.trailingAction
        if (action != null) {
            LabelWithIcon(
                action.label,
                R.drawable.ic_carrot_right,
                action.onClick,
                modifier,
                iconPosition = IconPosition.Trailing
            )
        }
    }

    @Composable
    fun avatarImage(
        imageUrl: String?
    ) {
        // A null or empty URL still takes up a blank 56dp box, so titles line up across rows
        // whether or not an image exists.
        if (!imageUrl.isNullOrEmpty()) {
            // The request is built with the current Android context and the URL as its data, then
            // finished by builder.build() when it is passed as the model.
            val builder = ImageRequest.Builder(LocalContext.current).data(imageUrl)
            pb.j_2.a(builder)
            // The loading and error slots are both blank 56dp boxes, so the row keeps the same
            // size while the image loads or if it fails.
            SubcomposeAsyncImage(
                model = builder.build(),
                contentDescription = null,
                modifier = Modifier.size(56.dp).spacing(bottom = Space2),
                loading = {
                    Box(Modifier.size(56.dp))
                },
                error = {
                    Box(Modifier.size(56.dp))
                },
                contentScale = r4.j_2.d
            )
        } else {
            Box(modifier = Modifier.size(56.dp))
        }
    }

    @Composable
    fun selectableButton(
        config: QuantityPickerButtonState
    ) {
        // Border follows the enabled state of the button
        val borderColor = if (config.enabled) {
            LocalDqColorScheme.current.iconTint
        } else {
            LocalDqColorScheme.current.disabledBorder
        }
        // With enabled false, the button ignores taps, and the border switches to the disabled
        // color picked above.
        OutlinedIconButton(
            onClick = config.onClick,
            modifier = Modifier.size(32.dp),
            enabled = config.enabled,
            shape = RoundedCornerShape(2.dp),
            border = BorderStroke(1.dp, borderColor)
        ) {
            // The icon has a null content description, so a screen reader gets no label from the
            // icon itself.
            Icon(
                painter = painterResource(config.icon),
                contentDescription = null
            )
        }
    }

    @Composable
    fun stateCard(
        state: EditProfileFormState,
        modifier: Modifier = Modifier
    ) {
        val icon = state.icon
        Column(modifier = modifier.fillMaxWidth()) {
            // The whole header row, padding included, calls state.onClick when tapped, and it is
            // at least 48dp tall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(dqColors().headerBackground)
                    .clickable(onClick = { state.onClick() })
                    .spacing(all = Space2)
                    .heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = state.title.uppercase(),
                        color = dqColors().primaryText,
                        style = dqTypography().headerTitle
                    )
                    // The Space1 gap is added even when the subtitle is null, so the title always
                    // has that space below it.
                    TokenSpacer(height = Space1)
                    val subtitle = state.subtitle
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = dqColors().secondaryText,
                            style = dqTypography().caption
                        )
                    }
                }
                // The detail text and the icon sit after the weighted column, so they stay at the
                // end of the row.
                Text(
                    text = state.detail,
                    color = dqColors().secondaryText,
                    style = dqTypography().caption
                )
                TokenSpacer(width = Space2)
                Icon(
                    painter = painterResource(icon.iconRes),
                    contentDescription = icon.contentDescription,
                    tint = dqColors().iconTint
                )
            }
            OptionDivider()
            // The note strip is drawn under the header divider, and a null note draws nothing.
            subtitleText(state.note)
        }
    }

    @Composable
    fun descriptionSection(
        option: OptionItemState
    ) {
        val description = option.description
        if (description != null) {
            TokenSpacer(height = Space0Point5)
            // The plain description string is wrapped as an AnnotatedString with no styling spans.
            annotatedText(AnnotatedString(description))
        }
    }

    @Composable
    fun annotatedText(description: AnnotatedString) {
        // Modifier order matters here: the first spacing sits outside the rounded, clipped
        // background as a side margin, and the last spacing sits inside it around the text.
        Text(
            text = description,
            modifier = Modifier
                .spacing(horizontal = Space2)
                .clip(RoundedCornerShape(4.dp))
                .background(LocalDqColorScheme.current.descriptionBackground)
                .fillMaxWidth()
                .spacing(all = Space1),
            color = LocalDqColorScheme.current.primaryText,
            style = LocalDqTypography.current.description
        )
    }
}
