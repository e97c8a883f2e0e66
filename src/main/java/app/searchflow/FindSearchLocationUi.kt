/*
 * Builds a favorite-order sheet, an animatable tied to the system animator duration scale, and the
 * navigation destination for FindSearchLocationRoute; the three top-level functions share no
 * state. FavoriteOrderSheet makes edit, close and order-again callbacks, turns them into a
 * FavoriteOrdersViewContentState and shows it in a ConfirmDialog whose visibility follows
 * sheetVisibilityState. Each callback is rebuilt only when the parameters it captures test as
 * changed.
 */
package app.searchflow

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.h2_2
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.navigation.AppNavRoutes
import bo.rememberFavoriteOrdersViewContentState
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteOrdersViewContentState
import theme.Space2
import app.ui.dispatch.ComposableContent
import app.navigation4.AppState
import h3.s_2
import app.deals.transition.NavTransitions
import app.ui.compose2.BooleanStateHolder
import kotlin.reflect.KFunction0
import app.ui2.paddingHorizontal
import app.ui.deals.ConfirmDialog
import app.ui.deals.composableDestination
import app.favorite.orders.FavoriteOrderSheetAction
import app.favorite.orders.FavoriteOrderSheetRestart

/** Sheet with the actions for a favorite order; shows nothing when there is no order. */
fun FavoriteOrderSheet(
  order: FavoriteOrder?,
  sheetVisibilityState: BooleanStateHolder,
  appState: AppState,
  composer: s_2,
  changed: Int
) {
  composer.Z(1560901881)
  // Each parameter adds one of two bits to dirty: with changed = 0 and only the appState check
  // true, dirty = 2 | 16 | 256 = 274, and 274 and 0x93 gives 18, not 146, so the body runs.
  val dirty = changed or (if (composer.h(order)) 4 else 2) or
    (if (composer.f(sheetVisibilityState)) 32 else 16) or
    (if (composer.f(appState)) 256 else 128)
  if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
    // A null order stores a FavoriteOrderSheetRestart with final argument 0 and returns at once,
    // so no layout or dialog is emitted.
    if (order == null) {
      val scope = composer.r()
      if (scope != null) {
        scope.d = FavoriteOrderSheetRestart(order, sheetVisibilityState, appState, changed, 0)
      }
      return
    }
    // appStateBits is 256 only when the appState check added 256 and changed brings neither 0x80
    // nor 0x200; stateBits is 32 the same way, with 0x10 and 0x40.
    val appStateBits = dirty and 0x380
    val stateBits = dirty and 0x70
    val editChanged = (appStateBits == 256) or composer.h(order) or (stateBits == 32)
    var onEditOrderValue = composer.L()
    val empty = h3.o_2.a
    if (editChanged || onEditOrderValue === empty) {
      // The edit and order-again actions are both FavoriteOrderSheetAction built from the same
      // three values; they differ only in the last argument, 0 here and 1 below.
      onEditOrderValue = FavoriteOrderSheetAction(appState, order, sheetVisibilityState, 0)
      composer.i0(onEditOrderValue)
    }
    val onEditOrder = onEditOrderValue as () -> Unit
    var onCloseSheetValue = composer.L()
    // The close callback depends only on sheetVisibilityState, so it is rebuilt only when
    // stateBits is 32 or L yields h3.o_2.a.
    if (stateBits == 32 || onCloseSheetValue === empty) {
      val dismiss: KFunction0<Unit> = sheetVisibilityState::dismiss
      composer.i0(dismiss)
      onCloseSheetValue = dismiss
    }
    val onCloseSheet = onCloseSheetValue as KFunction0<Unit>
    val againChanged = (appStateBits == 256) or composer.h(order) or (stateBits == 32)
    var onOrderAgainValue = composer.L()
    if (againChanged || onOrderAgainValue === empty) {
      onOrderAgainValue = FavoriteOrderSheetAction(appState, order, sheetVisibilityState, 1)
      composer.i0(onOrderAgainValue)
    }
    val state: FavoriteOrdersViewContentState = rememberFavoriteOrdersViewContentState(
      order,
      onEditOrder,
      onCloseSheet,
      onOrderAgainValue as () -> Unit,
      composer
    )

    // Box layout node
    val topStart = w3.c_2.a
    val measurePolicy = androidx.compose.foundation.layout.n_2.d(topStart, false)
    val compoundKey = composer.T
    // The 64-bit compoundKey is folded to an Int by XOR-ing its high half into its low half:
    // 0x1_0000_0002 xor 0x1 = 0x1_0000_0003, whose low 32 bits give 3.
    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
    val localMap = composer.l()
    val modifier = w3.o_2.b
    val materializedModifier = w3.a_2.c(composer, modifier)
    val factory = t4.h_2.b
    composer.b0()
    if (composer.S) {
      composer.k(factory)
    } else {
      composer.l0()
    }
    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
    h3.j_2.l(composer, localMap, t4.h_2.e)
    h3.j_2.g(composer, keyHash, t4.h_2.g)
    h3.j_2.j(composer, t4.h_2.h)
    h3.j_2.l(composer, materializedModifier, t4.h_2.d)

    val isVisible = sheetVisibilityState.isEnabled
    var onDismissValue = composer.L()
    if (stateBits == 32 || onDismissValue === empty) {
      val dismiss: KFunction0<Unit> = sheetVisibilityState::dismiss
      composer.i0(dismiss)
      onDismissValue = dismiss
    }
    val onDismiss = onDismissValue as KFunction0<Unit>
    val bottomCenter = w3.c_2.e
    ConfirmDialog(
      isVisible,
      onDismiss,
      h2_2.d(androidx.compose.foundation.layout.s_2.a.a(modifier, bottomCenter), 1.0f)
        .paddingHorizontal(Space2.value),
      p3.k_2.c(-1651317518, ComposableContent(state, 9), composer),
      composer,
      3072,
      0
    )
    composer.p(true)
  } else {
    composer.R()
  }
  // After either branch, a non-null scope receives a FavoriteOrderSheetRestart whose final
  // argument is 1.
  val scope = composer.r() ?: return
  scope.d = FavoriteOrderSheetRestart(order, sheetVisibilityState, appState, changed, 1)
}

fun rememberAnimatable(
  composition: wb.g_2?,
  isPlaying: Boolean,
  iterations: Int,
  composer: s_2,
  defaults: Int
): ac.h_2 {
  composer.Y(683659508)
  var playing = isPlaying
  // The 2 bit of defaults forces playing on and the 0x40 bit forces one iteration, overriding the
  // arguments: defaults = 0x42 with iterations = 5 gives playing = true and totalIterations = 1.
  if ((defaults and 2) != 0) {
    playing = true
  }
  val restart = (defaults and 4) != 0
  var totalIterations = iterations
  if ((defaults and 0x40) != 0) {
    totalIterations = 1
  }
  val immediately = ac.n_2.Immediately
  // The check runs after the defaults are applied, so iterations = 0 passes when the 0x40 bit
  // replaces it with 1.
  if (totalIterations <= 0) {
    throw IllegalArgumentException("Iterations must be a positive number ($totalIterations).")
  }
  val speed = 1.0f
  if (speed.isInfinite() || speed.isNaN()) {
    throw IllegalArgumentException("Speed must be a finite number. It is $speed.")
  }
  composer.Y(2024497114)
  composer.Y(-610207850)
  var animatableValue = composer.L()
  val empty = h3.o_2.a
  // A new ac.h_2 is built and handed to i0 only when L yields h3.o_2.a; otherwise the value from L
  // is returned.
  if (animatableValue === empty) {
    animatableValue = ac.h_2()
    composer.i0(animatableValue)
  }
  val animatable = animatableValue as ac.h_2
  composer.p(false)
  composer.p(false)
  composer.Y(-180606964)
  var playingStateValue = composer.L()
  if (playingStateValue === empty) {
    playingStateValue = androidx.compose.runtime.d_2.j(playing)
    composer.i0(playingStateValue)
  }
  val playingState = playingStateValue as h3.c1_2
  composer.p(false)
  composer.Y(-180606834)
  val context = composer.j(LocalContext) as Context
  val matrix = jc.j_2.a
  // System animator duration scale turned into a speed factor.
  val scale = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
  composer.p(false)
  h3.k0_2.f(
    arrayOf(composition, playing, null, scale, totalIterations),
    ac.a_2(playing, restart, animatable, composition, totalIterations, false, scale, playingState, null),
    composer
  )
  composer.p(false)
  return animatable
}

fun NavGraphBuilder.addFindSearchLocationDestination(appState: AppState) {
  val typeMap = FindSearchLocationRoute.serializersByType
  // The destination uses the shared transitions both ways, and its route arguments come from the
  // route's serializersByType.
  val content = p3.f_2(AppNavRoutes(appState, 5), -1986064302, true)
  composableDestination(
    FindSearchLocationRoute::class,
    typeMap,
    emptyList<Any>(),
    NavTransitions.enterTransition,
    NavTransitions.exitTransition,
    NavTransitions.popEnterTransition,
    NavTransitions.popExitTransition,
    content
  )
}
