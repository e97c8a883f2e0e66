/*
 * Builds the Compose UI for an order's status after checkout: a dotted confirmation panel with
 * status text and tracker images, an order-details block, and a rewards banner. renderViewState
 * stacks these three sections and shows or hides each one from flags on DealsDetailViewState. The
 * other functions are smaller pieces called inside those sections, or cards built on
 * renderIconCard's icon-plus-column layout. No function keeps state of its own. Content comes from
 * the parameters, and colors and type styles come from the theme composition locals read during
 * composition.
 */
package app.checkout2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import components.AppDivider
import components.SpacingSpacer
import java.util.Locale
import orders.HandoffMethod
import styling.appColors
import styling.appTypography
import styling.padding
import styling.paddingHorizontal
import styling.symmetricPadding
import theme.ButtonShadowColor
import theme.CardShape
import theme.DotPatternColor
import theme.GradientEndColor
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.OutlinedCardShape
import theme.PanelShape
import theme.RaisedCardShape
import theme.Spacing
import widgets.TextLinkButton
import widgets.dotPatternBackground
import widgets.rememberBitmap

/**
 * Lays out the icon, title, subtitle and description in a centered stack. isHighlighted changes
 * only the subtitle's style, between bodyEmphasis and body. The icon has a null content
 * description, so accessibility services announce only the three texts.
 */
@Composable
fun renderStatusCard(iconRes: Int, isHighlighted: Boolean, title: String, subtitle: String, description: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
        SpacingSpacer(height = Spacing.XSmall)
        Text(text = title, style = LocalAppTypography.current.title)
        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = if (isHighlighted) LocalAppTypography.current.bodyEmphasis else LocalAppTypography.current.body
        )
        // The description has no textAlign, so if it wraps to several lines they align to the
        // start while the column stays centered.
        Text(
            text = description,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption
        )
    }
}

// The modifier argument is not applied; the block always lays out from a plain Modifier.
@Composable
fun renderStateBlock(state: StatusHeaderState, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The divider comes first, so the block always opens with a rule that separates it from
        // the content above.
        AppDivider()
        // Locale.ROOT keeps the uppercase mapping the same on every device; the default locale
        // would change some letters, for example the Turkish dotted i.
        Text(
            text = state.label.uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = Spacing.XLarge),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.label
        )
        // These padding calls add up: Large below, XSmall above, and XLarge on each side, all
        // around the message text.
        Text(
            text = state.message,
            modifier = Modifier
                .padding(bottom = Spacing.Large)
                .padding(top = Spacing.XSmall)
                .paddingHorizontal(horizontal = Spacing.XLarge),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.paragraph
        )
        // When showAction is false, actionText and onAction are never read, and the block ends at
        // the message's bottom padding.
        if (state.showAction) {
            TextLinkButton(
                text = state.actionText,
                onClick = state.onAction,
                modifier = Modifier.padding(bottom = Spacing.Large)
            )
        }
    }
}

/**
 * Shows a 24dp icon beside a column of label, title and subtitle. Two optional detail rows follow,
 * then the bordered elvetro box under the whole row. Each optional part checks for null on its
 * own, so any of them can be missing.
 */
@Composable
fun renderOrderDetails(state: CheckoutConfirmationDetailsState) {
    // Copied into a local so the null checks below smart-cast it. Kotlin does not smart-cast a
    // property read through state if it has a custom getter or comes from another module.
    val elvetroDetails = state.elvetroDetails
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.Small)) {
        Row {
            Icon(
                painter = painterResource(state.iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = appColors().iconTint
            )
            SpacingSpacer(width = Spacing.Small)
            Column {
                Text(text = state.label, color = appColors().textSecondary, style = appTypography().caption)
                SpacingSpacer(height = Spacing.XSmall)
                Text(text = state.title, style = appTypography().subtitle)
                SpacingSpacer(height = Spacing.XSmall)
                Text(text = state.subtitle, style = appTypography().paragraph)
                // The inline elvetro row needs both a non-null elvetroDetails and showDetails
                // set to true.
                if (elvetroDetails != null) {
                    if (elvetroDetails.showDetails) {
                        SpacingSpacer(height = Spacing.XSmall)
                        Row {
                            Text(text = elvetroDetails.detailTitle, style = appTypography().subtitle)
                            SpacingSpacer(width = Spacing.XSmall)
                            Text(text = elvetroDetails.detailValue, style = appTypography().paragraph)
                        }
                    }
                }
                // Same local-copy pattern as elvetroDetails. Its spacer is Small rather than
                // XSmall, which sets the extra row further from the text above.
                val extraDetails = state.extraDetails
                if (extraDetails != null) {
                    SpacingSpacer(height = Spacing.Small)
                    Row {
                        Text(text = extraDetails.title, style = appTypography().subtitle)
                        SpacingSpacer(width = Spacing.XSmall)
                        Text(text = extraDetails.value, style = appTypography().paragraph)
                    }
                }
            }
        }
        // The bordered box appears whenever elvetroDetails exists, even when showDetails is
        // false. When showDetails is true, the same title and value also appear inline above.
        if (elvetroDetails != null) {
            renderProgressBar(elvetroDetails)
        }
    }
}

/**
 * Each section is wrapped in the ColumnScope AnimatedVisibility. Its default enter transition
 * fades in and expands vertically, and its default exit fades out and shrinks vertically. A hidden
 * section's content is composed only while its exit animation is running.
 */
@Composable
fun renderViewState(viewState: DealsDetailViewState) {
    Column {
        AnimatedVisibility(visible = viewState.showConfirmation) {
            renderRadarOptions(viewState.confirmation)
        }
        AnimatedVisibility(visible = viewState.showOrderDetails) {
            renderOrderDetails(viewState.orderDetails)
        }
        AnimatedVisibility(visible = viewState.showPointsCard) {
            // A plain Modifier is passed here, so the banner's only sizing comes from its own
            // fillMaxWidth and CardShape clip.
            renderRewardsBanner(viewState.pointsCard, Modifier)
        }
    }
}

/**
 * Lays out, in order: the status card, the manual-fire option block, the radar tracker, the
 * manual-fire info label, and the dispatch status. Each is controlled by its own flag on
 * ConfirmationViewState.
 */
@Composable
fun renderRadarOptions(state: ConfirmationViewState) {
    // The clip comes before the dot background, so the pattern follows PanelShape.
    // animateContentSize then animates the height as sections appear or disappear. The padding
    // comes last, so it sits inside the patterned area.
    Column(
        modifier = Modifier
            .clip(PanelShape)
            .animateContentSize()
            .fillMaxWidth()
            .dotPatternBackground(LocalAppColors.current.panelBackground)
            .padding(Spacing.XLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderStatusCard(state.iconRes, state.isHighlighted, state.title, state.subtitle, state.description)
        // The option block appears at once because the enter transition is None. It leaves with a
        // springy shrink plus a fade; a dampingRatio of 0.5, below 1, lets the height overshoot
        // before it settles.
        AnimatedVisibility(
            visible = state.isManualFireOptionVisible,
            enter = EnterTransition.None,
            exit = shrinkVertically(animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)) + fadeOut(),
            label = "Radar Manual Fire Option Visibility"
        ) {
            renderStateBlock(state.manualFireOption)
        }
        // Shown or removed without a transition of its own. Only the parent's animateContentSize
        // smooths the change in height.
        if (state.showRadarTracker) {
            SpacingSpacer(height = Spacing.Large)
            renderTrackerImage(state.radarStage, state.radarStatusText, state.trackerAnimationDelay)
        }
        // The reverse of the option block above: the label enters with the default fade and
        // expand, but disappears at once because the exit transition is None.
        AnimatedVisibility(
            visible = state.isManualFireInfoVisible,
            exit = ExitTransition.None,
            label = "Manual Fire Order Info Visibility"
        ) {
            renderPinLabel(state.manualFireInfoText)
        }
        if (state.showDispatchStatus) {
            SpacingSpacer(height = Spacing.Large)
            renderDispatchStatus(state.dispatchImageRes, state.dispatchStatusText)
        }
    }
}

/**
 * Draws a card-shaped banner with a layered backdrop. The backdrop is a solid color, then a
 * vertical gradient, then a tinted repeating dot bitmap. On top sit the logo, an optional
 * uppercase label, the message and an optional link action.
 */
@Composable
fun renderRewardsBanner(pointsCard: PointsCardState, modifier: Modifier) {
    // The caller's modifier is applied first. The clip to CardShape then comes before drawBehind,
    // so all three backdrop layers are cut to the card's corners.
    val bannerModifier = modifier.fillMaxWidth().clip(CardShape)
    val backgroundColor = LocalAppColors.current.surfaceVariant
    val dotColor = DotPatternColor
    // Tiled dot pattern drawn over a vertical gradient behind the banner content
    val dotBitmap = rememberBitmap(painterResource(R.drawable.ic_rebrand_dot))
    // Keyed on the bitmap, so the ImageShader is built once per bitmap. createShader ignores the
    // size and returns that same shader, so the dots tile from the top-left corner whatever the
    // banner's size.
    val dotBrush: ShaderBrush = remember(dotBitmap) {
        val shader = ImageShader(dotBitmap, TileMode.Repeated, TileMode.Repeated)
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader = shader
        }
    }
    // The gradient runs straight down from y=0 to y=200 pixels. With the default clamp tiling,
    // every row below 200px is plain GradientEndColor, and at y=100 the color is halfway between
    // the two.
    val gradient = Brush.linearGradient(
        colors = listOf(backgroundColor, GradientEndColor),
        start = Offset(200f, 0f),
        end = Offset(200f, 200f)
    )
    // The drawing lambda is rebuilt only when one of its three captured inputs changes. Otherwise
    // drawBehind gets the same function again.
    val drawDots: DrawScope.() -> Unit = remember(backgroundColor, gradient, dotBrush) {
        {
            // The order matters: the solid base goes down first, the gradient is drawn over it,
            // then the dots last. The tint filter uses its default SrcIn blend, so the bitmap's
            // opaque pixels come out in dotColor and its transparent pixels stay clear.
            drawRect(color = backgroundColor)
            drawRect(brush = gradient)
            drawRect(brush = dotBrush, colorFilter = ColorFilter.tint(dotColor))
        }
    }
    // drawBehind is placed before padding, so the backdrop fills the full padded card and not only
    // the content area.
    Column(
        modifier = bannerModifier.drawBehind(drawDots).padding(Spacing.Large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo's accessibility text comes from pointsCard.logoDescription, unlike the icons in
        // this file, which pass null.
        Image(
            painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand),
            contentDescription = pointsCard.logoDescription
        )
        // When label is null, its Large spacer is dropped as well. The message then sits XSmall
        // below the logo.
        val label = pointsCard.label
        if (label != null) {
            SpacingSpacer(height = Spacing.Large)
            Text(text = label.uppercase(Locale.ROOT), style = LocalAppTypography.current.label)
        }
        SpacingSpacer(height = Spacing.XSmall)
        Text(
            text = pointsCard.message,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.paragraph
        )
        // The link and its Large spacer appear only when action is non-null. points.text and
        // points.onClick come from the same object.
        val points = pointsCard.action
        if (points != null) {
            SpacingSpacer(height = Spacing.Large)
            TextLinkButton(text = points.text, onClick = points.onClick)
        }
    }
}

/**
 * Uses renderIconCard's default modifier, so, unlike the driver and car cards, it has no extra
 * Small start padding.
 */
@Composable
fun renderPinCard(title: String, subtitle: String, details: String) {
    renderIconCard(R.drawable.ic_pin) {
        Text(text = title, style = LocalAppTypography.current.subtitle)
        Text(text = subtitle, style = LocalAppTypography.current.paragraph)
        Text(text = details, style = LocalAppTypography.current.paragraph)
    }
}

@Composable
fun renderDriverCard(title: String, subtitle: String, details: String) {
    // The Small start padding is added before renderIconCard adds its own symmetric padding, so
    // the two add up on the start side.
    renderIconCard(R.drawable.ic_driver, Modifier.padding(start = Spacing.Small)) {
        Text(text = title, style = LocalAppTypography.current.subtitle)
        Text(text = subtitle, style = LocalAppTypography.current.paragraph)
        Text(text = details, style = LocalAppTypography.current.paragraph)
    }
}

/**
 * Draws a raised card with a thin delivery-bag icon and two texts, all tinted with
 * colors.highlight. The outer Medium padding comes before the shadow, so the shadow and background
 * sit inside that margin.
 */
@Composable
fun renderDeliveryBag(title: String, message: String) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .padding(Spacing.Medium)
            .fillMaxWidth()
            .shadow(4.dp, CardShape)
            .background(colors.surface, CardShape)
    ) {
        Column(
            modifier = Modifier.symmetricPadding(Spacing.XLarge, Spacing.Large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_delivery_bag_thin),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = colors.highlight
            )
            SpacingSpacer(height = Spacing.Small)
            Text(
                text = title.uppercase(Locale.ROOT),
                color = colors.highlight,
                style = LocalAppTypography.current.label
            )
            SpacingSpacer(height = Spacing.Small)
            Text(
                text = message,
                color = colors.highlight,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.paragraph
            )
        }
    }
}

/**
 * The shared card layout: an icon, a Small gap, then a column that takes the caller's content. The
 * caller's modifier comes before this function's symmetric padding.
 */
@Composable
fun renderIconCard(iconRes: Int, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Row(modifier = modifier.symmetricPadding(Spacing.Small, Spacing.Large)) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
        SpacingSpacer(width = Spacing.Small)
        // weight(1f) gives the column all the width left after the icon and gap, so long text
        // wraps instead of pushing past the edge. spacedBy puts 4dp between each child the content
        // adds.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            content()
        }
    }
}

@Composable
fun renderCarCard(title: String, details: String?) {
    // A null details value emits nothing at all, not even the card's padding, so the layout around
    // it closes up.
    if (details == null) return
    renderIconCard(R.drawable.ic_car, Modifier.padding(start = Spacing.Small)) {
        Text(text = title, style = LocalAppTypography.current.subtitle)
        Text(text = details, style = LocalAppTypography.current.paragraph)
    }
}

/**
 * Draws a raised card row with the caption at the start and the icon at the end. SpaceBetween and
 * fillMaxWidth push them apart, and both use textSecondary.
 */
@Composable
fun renderLabelWithIcon(title: String, iconRes: Int) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .padding(Spacing.Large)
            .shadow(8.dp, RaisedCardShape, ambientColor = colors.borderColor, spotColor = colors.shadowColor)
            .background(colors.surface, RaisedCardShape)
    ) {
        Row(
            modifier = Modifier.symmetricPadding(Spacing.XLarge, Spacing.Large).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = colors.textSecondary, style = LocalAppTypography.current.caption)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = colors.textSecondary
            )
        }
    }
}

@Composable
fun renderPinCardWithTags(
    title: String,
    headline: String,
    body: String,
    sub2: String,
    method: HandoffMethod?,
    address: String,
    moreInfo: String
) {
    renderIconCard(R.drawable.ic_pin) {
        Text(text = title, style = LocalAppTypography.current.subtitle)
        Text(text = headline, style = LocalAppTypography.current.paragraph)
        Text(text = body, style = LocalAppTypography.current.paragraph)
        // method is used only as a switch here: sub2 is shown only when it is non-null. The other
        // five texts are always shown.
        if (method != null) {
            Text(text = sub2, style = LocalAppTypography.current.paragraph)
        }
        Text(text = address, style = LocalAppTypography.current.paragraph)
        Text(text = moreInfo, style = LocalAppTypography.current.caption)
    }
}

/**
 * Only moreInfo.message is read from DeliverySupportContent.
 */
@Composable
fun renderSupportMessage(moreInfo: DeliverySupportContent) {
    renderIconCard(R.drawable.ic_support_message, Modifier.padding(start = Spacing.Small)) {
        Text(text = moreInfo.message, style = LocalAppTypography.current.paragraph)
    }
}

@Composable
fun renderDispatchStatus(imageRes: Int, dispatchStatusText: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Crossfade compares image resource ids. A new id fades between the images over 1000ms,
        // and the same id keeps the current image without animating.
        Crossfade(
            targetState = imageRes,
            animationSpec = tween(durationMillis = 1000),
            label = "Dispatch Order Tracker Image Crossfade"
        ) { image ->
            Image(painter = painterResource(image), contentDescription = null)
        }
        SpacingSpacer(height = Spacing.XSmall)
        Text(text = dispatchStatusText, style = LocalAppTypography.current.caption)
    }
}

/**
 * Draws a full-width shadowed card with a title, a centered message and an action button. The
 * Large spacer sits outside the card, above its shadow.
 */
@Composable
fun renderTitledButton(title: String, message: String, buttonText: String, onClick: () -> Unit, isLoading: Boolean) {
    Column {
        SpacingSpacer(height = Spacing.Large)
        Column(
            modifier = Modifier
                .shadow(5.dp, OutlinedCardShape, spotColor = ButtonShadowColor)
                .background(LocalAppColors.current.surface, RectangleShape)
                .padding(Spacing.Large)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, style = LocalAppTypography.current.title)
            SpacingSpacer(height = Spacing.XSmall)
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.caption
            )
            SpacingSpacer(height = Spacing.XSmall)
            // The loading flag goes straight through: renderActionButton disables the button and
            // shows a spinner while it is true.
            renderActionButton(onClick, isLoading, buttonText)
        }
    }
}

@Composable
fun renderPinLabel(title: String) {
    Column {
        SpacingSpacer(height = Spacing.Large)
        Row(horizontalArrangement = Arrangement.Center) {
            // The Small horizontal padding puts equal space on both sides of the pin icon, before
            // the caption.
            Icon(
                painter = painterResource(R.drawable.ic_pin),
                contentDescription = null,
                modifier = Modifier.paddingHorizontal(horizontal = Spacing.Small),
                tint = LocalAppColors.current.iconTint
            )
            Text(text = title, style = LocalAppTypography.current.caption)
        }
    }
}

/**
 * Draws a rectangle with a 1.5dp border in surfaceVariant, showing the detail title above the
 * detail value. It holds no progress value or indicator.
 */
@Composable
fun renderProgressBar(details: ElvetroDetails) {
    val colors = LocalAppColors.current
    Surface(
        modifier = Modifier.fillMaxWidth().padding(top = Spacing.Small),
        shape = RectangleShape,
        color = colors.surfaceVariant,
        border = BorderStroke(1.5.dp, colors.borderColor)
    ) {
        Column(modifier = Modifier.padding(Spacing.Small)) {
            Text(text = details.detailTitle, style = LocalAppTypography.current.subtitle)
            Text(text = details.detailValue, style = LocalAppTypography.current.paragraph)
        }
    }
}

@Composable
fun renderTrackerImage(stage: RadarTrackerStage, statusText: String, delayMillis: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // delayMillis holds the fade back. For example, a delay of 500 starts the new stage's
        // image at 500ms and finishes the fade at 1500ms. Stages are compared by equality to
        // decide whether to fade at all.
        Crossfade(
            targetState = stage,
            animationSpec = tween(durationMillis = 1000, delayMillis = delayMillis),
            label = "Radar Order Tracker Image Crossfade"
        ) { currentStage ->
            Image(painter = painterResource(currentStage.imageRes), contentDescription = null)
        }
        SpacingSpacer(height = Spacing.XSmall)
        Text(text = statusText, style = LocalAppTypography.current.caption)
    }
}

/**
 * Emits only a divider, with no other content.
 */
@Composable
fun renderPlaceholder() {
    AppDivider()
}

@Composable
fun renderActionButton(onClick: () -> Unit, isLoading: Boolean, title: String) {
    val colors = LocalAppColors.current
    // The button is disabled while loading, which blocks repeat taps. disabledContainerColor
    // matches the normal color, so it keeps its look and does not grey out.
    Button(
        onClick = onClick,
        enabled = !isLoading,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.buttonContainer,
            disabledContainerColor = colors.buttonContainer
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 30.dp, pressedElevation = 5.dp)
    ) {
        // The spinner replaces the title, so the title is not visible while loading.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Text(text = title)
        }
    }
}
