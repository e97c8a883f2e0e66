/*
 * Lays out the main screen: a navigation host filling the window, a bottom bar that slides and
 * fades with the navigator's bottom-bar visibility, and a sign-up success modal on top. The host's
 * bottom padding animates between the bar height and the system navigation inset, so content stays
 * clear of the bar. The bar is shown through an AnimatedVisibility anchored to the bottom of the
 * box. Callbacks and the route builder are remembered against the navigator, so they keep their
 * identity across recompositions.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.cart.LambdaDispatcher
import app.deal.state.SignUpSuccessModal
import app.home.HomeRoute
import app.navigation.DispatchSheetAction
import app.navigation.NavHostRoutes
import app.navigation4.AccountNavigator
import app.ui.deals.AppNavHost

@Composable
fun SignUpScreen(appState: AccountNavigator) {
  val navigationBars = WindowInsets.navigationBars
  // Converts the navigation-bar inset from pixels to dp using the current density; for example, 48
  // px at density 2.0 is 24 dp.
  val bottomInset = with(LocalDensity.current) { navigationBars.getBottom(this).toDp() }
  // Height of the bottom bar including the navigation bar inset.
  val barHeight = 56.dp + bottomInset
  // Animates over 320 ms. With a 24 dp inset, the padding moves between 80 dp when the bar shows
  // and 24 dp when it is hidden.
  val bottomPadding by animateDpAsState(
    targetValue = if (appState.isBottomBarVisible()) barHeight else bottomInset,
    animationSpec = tween(durationMillis = 320, easing = FastOutLinearInEasing))

  Box(modifier = Modifier.fillMaxSize()) {
    val navHostModifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)
    // Remembered per navigator, so the route builder is not recreated on every recomposition.
    val builder = remember(appState) { NavHostRoutes(appState, 7) }
    AppNavHost(appState.navController, HomeRoute, navHostModifier, null, null, null, null, null, null, builder)

    // Drawn after the host inside the Box, so the bar sits above the host content. Its height
    // includes the inset, so it also covers the navigation-bar area.
    SignUpSuccessDialog(Modifier.align(Alignment.BottomCenter).height(barHeight), appState)

    // Dismiss and the send button both call dismissSignUpSuccess. Back press goes through a
    // DispatchSheetAction built for this navigator.
    val onDismiss: () -> Unit = remember(appState) { appState::dismissSignUpSuccess }
    val onBackPress: () -> Unit = remember(appState) { DispatchSheetAction(appState, 9) }
    val sendButtonClick: () -> Unit = remember(appState) { appState::dismissSignUpSuccess }

    SignUpSuccessModal(
      appState.signUpSuccessState,
      onDismiss,
      onBackPress,
      sendButtonClick)
  }
}

@Composable
fun BoxScope.SignUpSuccessDialog(
  modifier: Modifier,
  appState: AccountNavigator) {
  // Reads the same flag that drives the host padding, so the bar and the padding change together.
  val visible = appState.isBottomBarVisible()
  // The slide uses the same 320 ms duration as the padding animation. The fade starts 100 ms in,
  // lasts 150 ms and begins from half opacity.
  val slideIn = slideInVertically(
    animationSpec = tween(durationMillis = 320, easing = FastOutLinearInEasing),
    initialOffsetY = remember { LambdaDispatcher(4) as (Int) -> Int })
  val enter = slideIn + fadeIn(
    initialAlpha = 0.5f,
    animationSpec = tween(durationMillis = 150, delayMillis = 100, easing = FastOutSlowInEasing))
  // Exit only fades over 150 ms and does not slide back down.
  val exit = fadeOut(animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing))

  // This modifier only aligns the animated container; the caller's modifier, with its height, goes
  // to the bar itself.
  AnimatedVisibility(
    visible = visible,
    modifier = Modifier.align(Alignment.BottomCenter),
    enter = enter,
    exit = exit
  ) {
    AppBottomBar(appState = appState, modifier = modifier)
  }
}

/**
 * Joins both arguments unencoded into a console address for the app's performance page, with no
 * checks on either value.
 */
fun performanceConsoleUrl(projectId: String, packageName: String): String =
  "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + packageName
