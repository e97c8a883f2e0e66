package deal.redeem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import h3.ComposeBridge

/**
 * [RedeemScreen] as decompiled callers call it (RedeemedCodeComposable): the view model, the back callback, the
 * composer they are handed and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun RedeemScreen(viewModel: RedeemDealViewModel, onBackClicked: () -> Unit, composer: Any, changed: Int) {
    val body: @Composable () -> Unit = { RedeemScreen(viewModel, onBackClicked) }
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

/* The redeemed-code screen's names for the fields of its state (RedeemDealViewState). */
val RedeemDealViewState.congrats: String get() = dealRedeemedHeading
val RedeemDealViewState.redeemInstruction: String get() = dealRedeemedInfo
val RedeemDealViewState.codeLabel: String get() = inRestaurantCodeSubheading
val RedeemDealViewState.codeValue: String get() = dealRedeemedCode
val RedeemDealViewState.codeTextStyle: TextStyle get() = dealRedeemedCodeTextStyle.style
val RedeemDealViewState.expiresLabel: String get() = dealRedeemedCodeExpiration
val RedeemDealViewState.timeToExpire: String get() = dealRedeemedCodeExpirationTime
val RedeemDealViewState.timeColor get() = dealRedeemedCodeExpirationTimeColor

/* The redeemed-code screen's names for the redeemed deal's fields. */
/** The deal's image, the first field of the screen's deal header (DealsRedeemCodeDealHeaderState.dealImageUrl). */
val Redeemable.title: String get() = imageUrl

/** The code the counter takes. */
val Redeemable.code: Int get() = redeemCode

/** The deal's expiry date as the deal list shows it (MM/dd/yyyy), or null when it has none. */
fun Redeemable.expiresAt(): String? = formattedExpirationDate
