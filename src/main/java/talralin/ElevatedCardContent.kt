/*
 * Draws an elevated card with a title, an optional subtitle and a trailing control chosen by order
 * type. An ASAP order gets a toggle switch wired to the given checked state and callback. Every
 * other type gets a decorative chevron icon, and the switch arguments go unused.
 */
package talralin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.selnonex.dairyqueen.production.R
import app.compose2.DqSwitch
import auth.result.DqOrderType
import components.HorizontalSpacer
import spacing.dqPadding
import spacing.dqSpacedBy
import theme.DqSpacing
import theme.LocalDqColors
import theme.LocalDqTypography

@Composable
internal fun ElevatedCardContent(
    fulfillmentType: DqOrderType,
    checked: Boolean?,
    onCheckedChange: ((Boolean) -> Unit)?,
    title: String,
    subtitle: String?,
) {
    ElevatedCard {
        Row(
            Modifier.fillMaxWidth(1f).dqPadding(DqSpacing.Medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Weight 1 gives the text column all width left over after the spacer and trailing
            // control, so long titles wrap instead of pushing the control off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = dqSpacedBy(DqSpacing.ExtraSmall),
            ) {
                Text(
                    text = title,
                    color = LocalDqColors.current.textPrimary,
                    style = LocalDqTypography.current.link2,
                )
                // With a null subtitle no second line is drawn, and the column's ExtraSmall gap is
                // not added.
                subtitle?.let {
                    Text(
                        text = it,
                        color = LocalDqColors.current.textSecondary,
                        style = LocalDqTypography.current.body2,
                    )
                }
            }

            // Keeps at least a Small gap between the text and the trailing control.
            HorizontalSpacer(spacing = DqSpacing.Small)

            when (fulfillmentType) {
                DqOrderType.ASAP -> {
                    // The nullable checked state and callback pass straight to DqSwitch; the test
                    // tag lets UI tests find the switch.
                    DqSwitch(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier.testTag("preference_switch"),
                    )
                }

                else -> {
                    // A null content description marks the chevron as decorative, so accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(R.drawable.ic_carrot_right),
                        contentDescription = null,
                        modifier = Modifier.dqPadding(DqSpacing.Medium),
                        tint = LocalDqColors.current.textIconBrandPrimary,
                    )
                }
            }
        }
    }
}
