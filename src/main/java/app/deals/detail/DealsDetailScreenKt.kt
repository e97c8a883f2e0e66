/*
 * Builds the deal detail screen in Compose. DealsDetailRoute collects the view model's ui state
 * and pending events, resolves the localized strings, and builds a DealsDetailScreenState that it
 * passes to DealsDetailScreen. That screen places the deal's text, its add/remove controls, the
 * code card and the terms in a bottom sheet. Behind the sheet it draws a header chosen by the
 * deal's background type. Pending events are handled in a LaunchedEffect: screen events become
 * snackbars and are removed from the view model only after dismissal, and all other events go to
 * the actions handler.
 */
package app.deals.detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selnonex.dairyqueen.production.R
import app.actions.RedeemableAddedToOrderCardContent
import app.actions.TermsConditionsSectionContent
import app.loyalty.model.RedeemableBackground
import app.loyalty.model.RedeemableBackground.ImageBackground as RedeemableImageBackground
import app.loyalty.model.TransparentColor
import app.theme.ContentInset
import app.theme.ContentSpacing
import app.theme.ImageClipShape
import app.theme.LargeInset
import app.theme.LocalDqColorScheme
import app.theme.LocalDqTypography
import theme.Space0
import app.theme.TitleSpacing
import app.ui.common.DealAddedToOrderCard
import app.ui.common.paddingSides
import app.ui.common.paddingSymmetric
import app.ui.common.spacingPadding
import app.ui.common.verticalSpacing
import app.ui.components.PaddedSpacer
import app.ui.deals.AddButton
import app.ui.deals.DealPillLabel
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectState
import app.ui.deals.dealPill
import androidx.compose.ui.res.stringResource as localizedString
import androidx.compose.ui.res.stringResource as localizedStringFormat
import app.ui.deals.resourcePainter
import app.ui.scaffold.BottomSheetScaffold
import java.util.Locale
import androidx.compose.material3.SnackbarHost
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry as Country

public val NoValue: Int = 0

//region: Composables
@Composable
fun CodeCard(content: CodeCardContent) {
    val colors = LocalDqColorScheme.current
    // The disabled colors repeat the enabled ones, so the card looks the same whether or not it is
    // enabled.
    val cardColors = CardColors(
        containerColor = colors.containNeutralPrimaryBase,
        contentColor = colors.textIconNeutralPrimary,
        disabledContainerColor = colors.containNeutralPrimaryBase,
        disabledContentColor = colors.textIconNeutralPrimary
    )
    // The shadow uses the same LargeInset shape as the card, so its outline follows the card's
    // corners.
    Card(
        modifier = Modifier.shadow(
            elevation = 2.dp,
            shape = LargeInset,
            ambientColor = colors.shadowAmbient,
            spotColor = colors.shadowSpot
        ),
        shape = LargeInset,
        colors = cardColors
    ) {
        buildSheetContent(content)
    }
}

@Composable
internal fun DealsDetailContent(state: DealsDetailScreenState) {
    // The horizontal padding and the start padding add up, so the start edge is inset by
    // ContentSpacing plus ContentInset while the end edge gets only ContentSpacing.
    // verticalSpacing puts ContentSpacing only between children that are actually emitted.
    Column(
        modifier = Modifier
            .paddingSymmetric(horizontal = ContentSpacing)
            .paddingSides(top = ContentSpacing)
            .paddingSides(start = ContentInset),
        verticalArrangement = verticalSpacing(ContentSpacing)
    ) {
        DealPillLabel(
            content = state.dealsDetailPillContent,
            iconSize = 18.dp,
            modifier = Modifier
        )
        Text(
            text = state.dealTitle,
            modifier = Modifier.spacingPadding(TitleSpacing),
            style = LocalDqTypography.current.h1
        )
        // A null description or expiry text emits nothing, and the column adds no gap for the
        // missing child.
        state.dealDescription?.let { str ->
            Text(
                text = str,
                style = LocalDqTypography.current.body1
            )
        }
        state.dealExpiresText?.let { str ->
            Text(
                text = str,
                color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
                style = LocalDqTypography.current.body2
            )
        }
        PaddedSpacer(padding = Space0)
        // Null button content, as for in-store-only deals, hides both the Add button and the
        // added-to-order card, even when the deal is applied. Otherwise dealIsAppliedToCart picks
        // between the two.
        state.useInMobileOrderButtonContent?.let { content ->
            if (state.dealIsAppliedToCart) {
                DealAddedToOrderCard(state.dealAddedToOrderCardContent)
            } else {
                AddButton(
                    label = content.text,
                    onClick = content.onClick
                )
            }
        }
        state.codeCardContent?.let { content ->
            CodeCard(content)
        }
        state.termsConditionsContent?.let { terms ->
            Text(
                text = terms.termsConditionsTitle,
                style = LocalDqTypography.current.body1
            )
            Text(
                text = terms.termsConditionsText,
                color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
                style = LocalDqTypography.current.body2
            )
        }
    }
}

@Composable
internal fun RedeemableBackground(
    imageURL: String,
    background: RedeemableBackground,
    context: Context
) {
    // A TransparentColor background shows a bundled icon over a solid color, with the remote image
    // on top. An image background shows only the remote image, with a logo placeholder.
    when (background) {
        is TransparentColor -> {
            DealsHeaderIcon(
                imageURL = imageURL,
                iconId = background.image,
                backgroundColor = Color(background.color.toULong()),
                context = context
            )
        }

        is RedeemableImageBackground -> {
            DealsLogoImage(
                imageURL = imageURL,
                context = context
            )
        }
    }
}

@Composable
internal fun DealsDetailScreen(
    state: DealsDetailScreenState,
    context: Context = LocalContext.current
) {
    // The header is the scaffold body and the deal text lives in the sheet. The snackbar host
    // reads the remembered host state carried in the screen state, so snackbars shown by
    // DealsDetailRoute appear here.
    BottomSheetScaffold(
        modifier = Modifier.systemBarsPadding(),
        snackbarHost = { SnackbarHost(state.snackbarHostState) },
        sheetContent = {
            DealsDetailContent(state = state)
        }
    ) {
        // Which header is drawn depends on the background the route builds from the deal's product
        // category.
        RedeemableBackground(
            imageURL = state.imageURL,
            background = state.redeemableBackground,
            context = context
        )
    }
}
//endregion

//region: State Holder
@Composable
internal fun DealsDetailRoute(
    viewModel: DealDetailViewModel,
    actions: DealsDetailActions
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates that arrive in the background are picked up once the screen is visible again.
    val uiState by viewModel.uiState.collectState()
    val pendingEvents by viewModel.pendingEventsFlow.collectState()
    val deal = uiState.deal
    // The host is remembered so the same instance survives recomposition. The screen state below
    // is rebuilt on every recomposition, and each copy carries this instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState1 = DealsDetailScreenState(
        toolbarTitle = localizedString(R.string.deals_detail_title),
        imageURL = deal.imageUrl,
        redeemableBackground = android.support.v4.media.session.a_2.a(deal.productCategory),
        dealsDetailPillContent = dealPill(deal),
        dealTitle = deal.name,
        dealDescription = deal.description,
        dealExpiresText = deal.formattedExpirationDate?.let { expiration ->
            localizedStringFormat(R.string.deals_expires_prefix, expiration)
        },
        useInMobileOrderButtonContent = if (!deal.inStoreOnly) {
            MobileOrderButtonContent(
                text = localizedString(R.string.deals_use_in_mobile_order),
                onClick = actions.onUseInMobileOrder
            )
        } else {
            null
        },
        dealAddedToOrderCardContent = RedeemableAddedToOrderCardContent(
            localizedString(R.string.deals_deal_added),
            localizedString(R.string.deals_remove),
            actions.onClickRemove
        ),
        dealIsAppliedToCart = uiState.isDealApplied,
        // The in-restaurant code is offered only when the deal allows it and the view model does not hide it
        codeCardContent = if (!deal.isOnlineOnly && !uiState.isCodeCardHidden) {
            CodeCardContent(
                localizedString(R.string.deals_redeem_in_restaurant),
                deal.barcodeString,
                localizedString(R.string.deals_redeem_with_5_digit_code),
                actions.onRedeemWithCode
            )
        } else {
            null
        },
        termsConditionsContent = TermsConditionsSectionContent(
            termsConditionsTitle = localizedString(R.string.deals_terms_amp_conditions),
            termsConditionsText = uiState.dealLegalCopy ?: when (uiState.fallbackLocale) {
                Country.US -> localizedString(R.string.deals_legal_default_us)

                Country.CA -> localizedString(R.string.deals_legal_default_ca)
            }
        ),
        onClosePressed = actions.onClosePressed,
        snackbarHostState = snackbarHostState
    )
    // These strings are resolved here during composition because stringResource cannot be called
    // from the effect's coroutine.
    val unableMessage = localizedString(R.string.deals_detail_sorry_we_are_unable)
    val freeDeliveryErrorMessage = localizedString(R.string.free_delivery_deal_error_toast)
    // Locale.ROOT keeps the uppercasing independent of the device locale, so letters such as i are
    // not changed by locale-specific rules.
    val dismissLabel = localizedString(R.string.widget_dismiss).uppercase(Locale.ROOT)
    // The effect is keyed on the event list, so each change restarts it, cancelling any running
    // loop and walking the new list from the start.
    LaunchedEffect(pendingEvents) {
        pendingEvents.forEach { event ->
            // The screen's other events (applied, no cart, location...) go to the fragment's handler.
            if (event !is DealsDetailEvent) {
                actions.handleEvents(event)
                // return@forEach skips to the next event, so handed-off events are neither shown
                // as snackbars nor removed here.
                return@forEach
            }
            // FreeDeliveryDealError gets its own message, and every other DealsDetailEvent falls
            // back to the generic unable message.
            val message = if (event == DealsDetailEvent.FreeDeliveryDealError) {
                freeDeliveryErrorMessage
            } else {
                unableMessage
            }
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so
            // events are shown one at a time in list order.
            uiState1.snackbarHostState.showSnackbar(message = message, actionLabel = dismissLabel)
            // Dropped once dismissed: dropping it first changes the key and cancels its own snackbar.
            viewModel.removeEvent(event)
        }
    }
    DealsDetailScreen(state = uiState1)
}
//endregion

//region: Header
@Composable
internal fun DealsLogoImage(imageURL: String, context: Context) {
    // The logo placeholder shows while the remote image loads, and crossfade blends it into the
    // loaded image. FillHeight scales the image to the 190dp height, and the clip trims any
    // overflow to ImageClipShape.
    val request = ImageRequest.Builder(context).data(imageURL).crossfade(true).build()
    val placeholder = resourcePainter(R.drawable.img_logo_blue_bg)
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier.clip(ImageClipShape).fillMaxWidth().height(190.dp),
        placeholder = placeholder,
        contentScale = ContentScale.FillHeight
    )
}

@Composable
internal fun DealsHeaderIcon(
    imageURL: String,
    iconId: Int,
    backgroundColor: Color,
    context: Context
) {
    Box {
        // The bundled icon fills the 190dp header, and drawBehind paints backgroundColor inside
        // the clip before the icon is drawn, so the color shows through the icon's transparent
        // parts.
        val painter = resourcePainter(iconId)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(190.dp)
                .clip(ImageClipShape)
                .fillMaxWidth()
                .drawBehind { drawRect(backgroundColor) },
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillHeight
        )
        val request = ImageRequest.Builder(context).data(imageURL).crossfade(true).build()
        // The remote image is stacked over the icon, centered at the top. Fit keeps the whole
        // image visible, so the icon and the color can show around it.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().height(190.dp),
            placeholder = resourcePainter(R.drawable.ic_menu_default),
            contentScale = ContentScale.Fit
        )
    }
}
//endregion
