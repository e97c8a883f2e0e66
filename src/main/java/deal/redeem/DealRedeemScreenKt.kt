/*
 * Builds the deal redemption screen from the view model's state, then draws it. RedeemScreen
 * collects DealRedeemedState and turns it into display values: strings, a style chosen by expiry,
 * and a warning colour. It packs these into a RedeemDealViewState. RedeemScreenContent draws that
 * state inside a scaffold with a back button. The body holds a centred header and one card holding
 * the code and the countdown.
 */
package deal.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selnonex.dairyqueen.production.R
import scaffold.AppScaffold
import components.AppSpacer
import deals.redeemed.DealsRedeemCodeDealHeaderState
import text.annotatedStringOf
import theme.AppFontFamily
import theme.CardPadding
import theme.CardShape
import theme.CardTopSpacing
import theme.HorizontalPadding
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Palette
import theme.ScreenPadding
import theme.SpacingMedium
import theme.SpacingSmall
import theme.padding

// Code style while the code is still valid
val textStyleSmall: TextStyle = TextStyle(
    color = Palette.CodeText,
    fontSize = 54.sp,
    fontWeight = h5.x_2.l,
    fontFamily = AppFontFamily,
    letterSpacing = 4.32.sp,
    textAlign = TextAlign.Center,
    lineHeight = 59.4.sp
)

// Code style once the code has expired
val textStyleLarge: TextStyle = TextStyle(
    color = Palette.ExpiredText,
    fontSize = 40.sp,
    fontWeight = h5.x_2.l,
    fontFamily = AppFontFamily,
    textAlign = TextAlign.Center,
    lineHeight = 44.sp
)

/**
 * Draws a card in this order: the title, the subtitle in the caller's style, then a divider. Below
 * them is a row with the label on the left and the value on the right. The value sits inside a
 * pill outline, and the outline and the text both use color.
 */
@Composable
fun RedeemDetailsSection(
    title: String,
    subtitle: String,
    style: TextStyle,
    label: String,
    value: String,
    color: Color
) {
    // The padding before shadow and background is the outer margin. The padding after them insets
    // the content inside the card. Swapping them would move the shadow onto or off the content
    // edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ScreenPadding)
            .shadow(4.dp, CardShape)
            .background(LocalAppColors.current.cardBackground, CardShape)
            .padding(CardPadding)
    ) {
        Column {
            AppSpacer(CardTopSpacing)
            Text(
                title,
                Modifier.align(Alignment.CenterHorizontally),
                style = LocalAppTypography.current.title
            )
            AppSpacer(SpacingSmall)
            Text(
                subtitle,
                Modifier.align(Alignment.CenterHorizontally),
                style = style
            )
            AppSpacer(SpacingMedium)
            HorizontalDivider(
                Modifier.padding(horizontal = HorizontalPadding),
                thickness = 1.5.dp,
                color = LocalAppColors.current.divider
            )
            // SpaceBetween pushes the label and the value to opposite edges. The spacer keeps them
            // at least SpacingSmall apart when both are long.
            Row(
                modifier = Modifier.padding(SpacingMedium).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, style = LocalAppTypography.current.title)
                AppSpacer(width = SpacingSmall)
                // The border comes before the padding, so the padding falls inside the outline. A
                // corner radius of 100 percent rounds each end into a full semicircle.
                Text(
                    value,
                    Modifier
                        .border(2.dp, color, RoundedCornerShape(percent = 100))
                        .padding(horizontal = SpacingMedium, vertical = SpacingSmall),
                    color = color,
                    style = LocalAppTypography.current.emphasis
                )
            }
        }
    }
}

@Composable
fun RedeemScreen(viewModel: RedeemDealViewModel, onBackClicked: () -> Unit) {
    // Each new emission from the view model recomposes the screen. Before the first countdown
    // value arrives, the state is the stateIn default: no deal, "00:00", no warning and expired
    // true. So the screen first shows the expired text in alert colour.
    val viewState by viewModel.viewModelState.collectAsState()
    val isCodeExpired = viewState.isCodeExpired
    val inRestaurant = stringResource(R.string.deals_redeem_in_restaurant)

    val restaurant = viewState.deal

    // A null deal leaves the title and name empty instead of failing.
    val dealTitle = restaurant?.title ?: ""
    val dealName = restaurant?.name ?: ""
    val expireString = restaurant?.expiresAt()
    // When expiresAt gives null, the text stays empty. Otherwise the date fills the prefix
    // string's placeholder.
    val expiresText = if (expireString == null) "" else stringResource(R.string.deals_expires_prefix, expireString)

    val dealHeaderData = DealsRedeemCodeDealHeaderState(dealTitle, dealName, expiresText)
    val congrats = stringResource(R.string.deals_deal_redeemed)
    val redeemInstruction = stringResource(R.string.deals_15_mins)
    val codeLabel = stringResource(R.string.deals_in_restaurant_code)
    // Expiry takes precedence over the code. An expired deal shows the expired message even when a
    // code exists. A live deal with no code shows an empty string.
    val codeValue = if (isCodeExpired) stringResource(R.string.deals_code_expired) else restaurant?.code?.toString() ?: ""
    val codeTextStyle = if (isCodeExpired) textStyleLarge else textStyleSmall
    val expiresLabel = stringResource(R.string.deals_deal_expires_in)
    val timeToExpire = viewState.timerString
    // Either the warning period or expiry switches the countdown to the alert colour.
    val timeColor = if (viewState.isWarningTime || isCodeExpired) LocalAppColors.current.alert else LocalAppColors.current.textPrimary

    // The arguments are positional, so their order must match the RedeemDealViewState constructor.
    val contentState = RedeemDealViewState(
        inRestaurant,
        dealHeaderData,
        congrats,
        redeemInstruction,
        codeLabel,
        codeValue,
        d5.u0_2(codeTextStyle),
        expiresLabel,
        timeToExpire,
        timeColor
    )

    RedeemScreenContent(contentState, onBackClicked)
}

@Composable
fun RedeemScreenContent(state: RedeemDealViewState, onBackClick: () -> Unit) {
    AppScaffold(
        modifier = c_2.o(Modifier),
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(state.title)
            }
        }
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            RestaurantHeader(state.congrats, state.redeemInstruction)
            // The values fill the card positionally. The code label is the title and the code is
            // the subtitle in the expiry-dependent style. The expiry label and countdown fill the
            // bottom row.
            RedeemDetailsSection(
                state.codeLabel,
                state.codeValue,
                state.codeTextStyle,
                state.expiresLabel,
                state.timeToExpire,
                state.timeColor
            )
        }
    }
}

/**
 * Declared on ColumnScope so that align can centre each line horizontally. Here it receives the
 * congratulations text and the redeem instruction.
 */
@Composable
fun ColumnScope.RestaurantHeader(name: String, address: String) {
    Text(
        name,
        Modifier.align(Alignment.CenterHorizontally),
        style = LocalAppTypography.current.emphasis
    )

    AppSpacer(SpacingSmall)

    // The text goes through annotatedStringOf before display. It is centred both as a block and
    // line by line.
    Text(
        annotatedStringOf(address),
        Modifier.align(Alignment.CenterHorizontally).padding(horizontal = HorizontalPadding),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body
    )
}
