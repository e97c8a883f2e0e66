/*
 * Shows promos in a horizontal pager, with one page for each entry in config.promos, and reports
 * each newly shown page through onPromoViewed. Each page is a PromoSheet that stacks an image,
 * badge, title, subtitle, terms button and call-to-action button in a ConstraintLayout, with every
 * element linked to the bottom of the one above it. Each helper composable draws its content when
 * its value is non-null, and otherwise draws a Spacer that carries the same modifier, so the
 * element's reference stays constrained and the chain below it still resolves.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.deals.ActionButton
import buttons.PrimaryButton
import com.selnonex.dairyqueen.production.R
import theme.BrandColors
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing

@Composable
fun DashboardPromos(
    config: DashboardPromosState,
    modifier: Modifier = Modifier,
    scale: Float = 0f,
) {
    // The page count is given as a lambda, so the pager reads the list size again when it changes.
    // Pages run from 0 to size - 1, and an empty list gives zero pages.
    val pagerState = rememberPagerState { config.promos.size }
    // Report the promo that is currently shown
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on currentPage, so it runs once for page 0 at first composition and
        // again each time the page changes. A recomposition that keeps the same page does not
        // report it again.
        config.onPromoViewed(pagerState.currentPage)
    }
    ConstraintLayout(
        modifier = modifier.background(LocalAppColors.current.backgroundMain, RectangleShape),
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = scale.dp),
        ) { page ->
            PromoSheet(config.promos[page])
        }
    }
}

@Composable
fun PromoSheet(
    state: DashboardPromoComponentState,
    context: Context = LocalContext.current,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // There are six references, one for each stacked element, and each is passed to
        // constrainAs below.
        val (image, badge, title, subtitle, tc, button) = createRefs()
        // The image is scaled to a fixed height of 64 dp and keeps its aspect ratio, so its width
        // depends on the drawable rather than on the sheet.
        Image(
            painter = painterResource(state.imageResId),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .layoutId("image")
                .fillMaxWidth()
                .height(64.dp),
            contentScale = ContentScale.FillHeight,
        )
        // A null badge becomes a zero-height Spacer, so the title still links to it. The gap from
        // the image to the title then becomes 8 + 8 = 16 dp.
        PromoCaption(
            text = state.badge,
            modifier = Modifier
                .constrainAs(badge) {
                    top.linkTo(image.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .layoutId("badge")
                .fillMaxWidth(),
        )
        PromoSubtitle(
            text = state.title,
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(badge.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .layoutId("title")
                .fillMaxWidth(),
        )
        PromoSubtitleSecondary(
            text = state.subtitle,
            modifier = Modifier
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .layoutId("subtitle")
                .fillMaxWidth(),
        )
        PromoActionButton(
            button = state.termsAndConditions,
            modifier = Modifier
                .constrainAs(tc) {
                    top.linkTo(subtitle.bottom, margin = 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .layoutId("tc")
                .fillMaxWidth(),
        )
        // Here the 12 dp gap is top padding inside the button's own bounds rather than a
        // constraint margin, which gives the same visible spacing below the terms button.
        PromoUppercaseButton(
            button = state.ctaButton,
            modifier =
            Modifier
                .padding(top = 12.dp)
                .constrainAs(button) {
                    top.linkTo(tc.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .layoutId("button")
                .fillMaxWidth(),
        )
    }
}

@Composable
fun PromoSubtitle(
    text: String?,
    modifier: Modifier,
) {
    // Text gets its horizontal inset of Spacing.medium on each side inside the full-width
    // constraint. Titles longer than two lines end in an ellipsis.
    text?.let {
        Text(
            text = it,
            modifier = modifier.padding(horizontal = Spacing.medium),
            color = LocalAppColors.current.textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTypography.current.h3,
        )
    } ?: Spacer(modifier = modifier)
}

@Composable
fun PromoSubtitleSecondary(
    text: String?,
    modifier: Modifier,
) {
    // No color is passed here, so the text color comes from the Body2 style or the surrounding
    // content color.
    text?.let {
        Text(
            text = it,
            modifier = modifier.padding(horizontal = Spacing.medium),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTypography.current.Body2,
        )
    } ?: Spacer(modifier = modifier)
}

@Composable
fun PromoActionButton(
    button: ButtonState?,
    modifier: Modifier,
) {
    button?.let {
        ActionButton(it.label, it.action, modifier)
    } ?: Spacer(modifier = modifier)
}

@Composable
fun PromoUppercaseButton(
    button: ButtonState?,
    modifier: Modifier,
) {
    button?.let {
        // uppercase() does not depend on the locale, so "Order Now" always renders as "ORDER NOW".
        PrimaryButton(it.label.uppercase(), it.action, modifier)
    } ?: Spacer(modifier = modifier)
}

@Composable
fun PromoCaption(
    text: String?,
    modifier: Modifier,
) {
    // The caption is limited to one line and ends in an ellipsis.
    text?.let {
        Text(
            text = it,
            modifier = modifier.padding(horizontal = Spacing.medium),
            color = LocalAppColors.current.textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.Caption1,
        )
    } ?: Spacer(modifier = modifier)
}

/**
 * This sample sheet is built from fixed text, a fallback drawable and buttons with empty actions.
 */
private val previewPromos =
    DashboardPromoComponentState(
        backgroundColor = BrandColors.Swatch01,
        imageResId = R.drawable.img_blizzard_dashboard_fallback,
        showBackgroundOverlay = false,
        badge = "New!",
        title = "Candy Cane Chill Blizzard® Treat",
        subtitle =
            "Start earning points on your purchases and redeem them for rewards like " +
                    "free treats and food!",
        termsAndConditions = ButtonState("Terms & Conditions", {}),
        ctaButton = ButtonState("Order Now", {}),
    )
