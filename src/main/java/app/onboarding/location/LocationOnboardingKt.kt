/*
 * Builds the location onboarding screen in Jetpack Compose, plus a close-icon title bar used by a
 * redeemed-deals header. LocationOnboardingScreen gathers everything the screen shows into one
 * BelbeNoState: a graphic set picked by region, an optional back action, localized strings and the
 * click callbacks. It then hands that state to LocationOnboardingScaffold, which places
 * ScreenContent inside a BottomSheetScaffold padded for the system bars. LocationGraphic stacks
 * two images so that fading in the top one reveals the pin.
 */
package app.onboarding.location

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose3.AppBarAction
import app.compose3.AppBarComponents.titleBar
import com.selnonex.dairyqueen.production.R
import deals.redeemed.DealsRedeemCodeInfoHeaderState
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import belbeno.GraphicState
import belbeno.BelbeNoState
import app.sheet.BottomSheetScaffold

@Composable
fun ToolbarWithClose(state: DealsRedeemCodeInfoHeaderState) {
    // The close icon is paired with state.goBack, so tapping it runs the header state's back
    // callback.
    val painter = painterResource(id = R.drawable.ic_close)
    titleBar(state.title,
             action = AppBarAction(painter, state.goBackContentDescription, state.goBack, true))
}

@Composable
fun LocationGraphic(graphic: GraphicState, scope: ColumnScope) {
    // Modifier.weight is a ColumnScope extension, so the caller's scope is passed in to let the
    // graphic fill the column's leftover height.
    val modifier = with(scope) { Modifier.weight(1.0f) }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Both images share one centered Box, and the later one draws on top. Only the pinned
        // image takes the animated alpha, so the unpinned base always shows underneath it. A null
        // contentDescription marks both images as decorative for accessibility.
        Image(painter = painterResource(id = graphic.noPinDrawable),
              contentDescription = null)
        Image(painter = painterResource(id = graphic.withPinDrawable),
              contentDescription = null,
              alpha = graphic.alpha)
    }
}

@Composable
fun LocationOnboardingScaffold(state: BelbeNoState) {
    BottomSheetScaffold(contentWindowInsets = WindowInsets.systemBars) { paddingValues ->
        ScreenContent(state, paddingValues)
    }
}

@Composable
fun LocationOnboardingScreen(showBack: Boolean,
                             isCa: Boolean,
                             onClickBack: Function0<Unit>,
                             onClickEnableButton: Function0<Unit>,
                             onClickMaybeLater: Function0<Unit>) {
    val showGraphicState = remember { mutableStateOf(false) }
    val value = if (showGraphicState.value) 1.0f else 0.0f
    // The target flips from 0 to 1 once. The tween waits 1000 ms and then runs for 1200 ms, so the
    // pin is fully shown about 2.2 s after the flag is set. Reading animatedAlpha.value here
    // recomposes the screen on each frame and rebuilds the GraphicState with the new alpha.
    val animatedAlpha = animateFloatAsState(value, tween(1200, 1000, FastOutSlowInEasing), label = "alpha")
    var graphic = if (isCa) {
        GraphicState(R.drawable.img_location_onboarding_graphic_no_pin_ca,
                     animatedAlpha.value,
                     R.drawable.img_location_onboarding_graphic_with_pin_ca)
    } else {
        GraphicState(R.drawable.img_location_onboarding_graphic_no_pin,
                     animatedAlpha.value,
                     R.drawable.img_location_onboarding_graphic_with_pin)
    }
    // When showBack is false, the action is null and no back button is passed on.
    val backAction: AppBarAction? = if (showBack) {
        val backIcon = painterResource(id = R.drawable.ic_back)
        val goBackDescription = stringResource(id = R.string.toolbar_back)
        AppBarAction(backIcon, goBackDescription, onClickBack, true)
    } else null
    var titleRes = stringResource(id = R.string.onboaring_location_title_radar)
    var subtitleRes = stringResource(id = R.string.onboarding_location_subtitle_radar)
    var enableLocationText = stringResource(id = R.string.onboarding_enable_location_access)
    var maybeLaterText = stringResource(id = R.string.onboarding_maybe_later)
    // Locale.ROOT keeps the uppercased label the same whatever the device locale's case rules are.
    val uppercase = maybeLaterText.uppercase(Locale.ROOT)
    // The arguments are positional, so their order must match BelbeNoState's constructor.
    var state = BelbeNoState(backAction,
                                        titleRes,
                                        subtitleRes,
                                        graphic,
                                        enableLocationText,
                                        onClickEnableButton,
                                        uppercase,
                                        onClickMaybeLater)
    // Switching the flag after the first composition fades the pinned graphic in.
    LaunchedEffect(Unit) {
        // The Unit key means recompositions during the fade do not restart this effect.
        showGraphicState.value = true
    }
    LocationOnboardingScaffold(state)
}
