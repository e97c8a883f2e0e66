/*
 * Renders one of many composable slots, chosen by a fixed integer `kind`, behind a single
 * three-argument function type. `invoke` casts its untyped arguments according to `kind`: the
 * first to the slot's value or receiver, the second to the `Composer`, and usually the third to an
 * `Int` of flags. Most branches derive bits from those flags, test them through `composer.O`, and
 * only then draw a text, snackbar, icon, loading indicator or layout node, calling `composer.R()`
 * otherwise. Kind 10 is the one branch that returns a `Modifier`; every other path returns `Unit`.
 * No state is kept between calls apart from the objects stored through the composer.
 */
package app.checkout3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compat.util.ColorValue
import app.compat.util.LocalContentColorKey
import app.ui.deals.ComposeStateFactory
import app.compose.bridge.ResourceIcons
import app.compose.bridge.StringResources
import app.compose2.ImageComposables
import app.compose2.TextBlock
import app.compose2.TextKt
import app.compose2.TileItem
import app.compose3.ComposeComponents
import app.dinein.ConfirmLocationState
import app.dinein.DineInModals
import app.dinein.DineInUiState
import app.dinein.ErrorState
import app.dinein.RequestLocationPermissionsState
import app.dinein.RestaurantClosedState
import app.dinein.StoreNotFoundState
import app.dinein.ViewStateEmpty
import app.draw.DrawColorBlock
import app.graphql.ServiceUtilsKt
import app.modifiers.SemanticsBlock
import app.orders2.OrderStatusState
import app.parser.ParserScope
import app.rewards4.ScanRewardsComposables
import app.rewards4.ScanScreenAction
import app.compose3.ComposeComponents as BridgeComposeComponents
import app.ui2.ModifierExt
import com.selnonex.dairyqueen.production.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import theme.AppColorScheme
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Space0
import theme.Space1
import theme.Space2

/**
 * The `kind` value is read on each `invoke` and never changes, so one instance always renders the
 * same slot; any `kind` outside 0 to 24 falls into the final `else` branch.
 */
class ComposableSlotRenderer(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Each branch casts `arg0`, `arg1` and `arg2` to the types that branch needs, so an argument of
   * another type makes that cast throw `ClassCastException` before anything is drawn.
   */
  override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    when (this.kind) {
      0 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        // Bits 1 and 2 (mask 6) are filled in only when the caller left both clear: 4 if
        // `composer.f(item)` returns true, 2 otherwise. For example, flags 0 with a false result
        // become 2, while flags already holding 4 are kept unchanged and `f` is not called.
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        // The second argument checks bits 0x10, 0x2 and 0x1 against exactly 18: flags 18 give
        // false, while 19 (0x13) and 20 (masked to 16) both give true. The first argument is the
        // lowest flag bit on its own.
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          // Only bits 1 to 3 (mask 0xe) are passed on, so flags 0x14 forward 4. Kinds 7, 9, 14,
          // 17, 18, 20, 22, 23 and the `else` branch repeat this exact body.
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      1 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          // The colour scheme comes from the `LocalAppColors` composition local. It supplies the
          // container colour, and its `snackbarContent` is passed twice, for the two colour slots
          // that follow.
          val scheme = composer.j(LocalAppColors) as AppColorScheme
          // Kinds 3 and 4 make this same call with the same colours and the trailing constant 398;
          // kind 13 differs in one colour slot and that constant.
          TextBlock.Snackbar(item, null, null, scheme.snackbarContainer, scheme.snackbarContent, scheme.snackbarContent, 0L, 0L, composer, flags and 0xe, 398)
        } else {
          composer.R()
        }
        return Unit
      }
      2 -> {
        val state = arg0 as OrderStatusState
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(state)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          val typography = composer.j(LocalAppTypography) as AppTypography
          // The text and its colour both come from the `OrderStatusState`, and the style is the
          // theme's `body` typography. The final constant 131066 is passed unchanged alongside the
          // zero defaults.
          TextKt.Text(state.text, null, state.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 131066)
        } else {
          composer.R()
        }
        return Unit
      }
      3 -> {
        val header = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(header)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          val scheme = composer.j(LocalAppColors) as AppColorScheme
          TextBlock.Snackbar(header, null, null, scheme.snackbarContainer, scheme.snackbarContent, scheme.snackbarContent, 0L, 0L, composer, flags and 0xe, 398)
        } else {
          composer.R()
        }
        return Unit
      }
      4 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          val scheme = composer.j(LocalAppColors) as AppColorScheme
          TextBlock.Snackbar(item, null, null, scheme.snackbarContainer, scheme.snackbarContent, scheme.snackbarContent, 0L, 0L, composer, flags and 0xe, 398)
        } else {
          composer.R()
        }
        return Unit
      }
      5 -> {
        val stateData = arg0 as DineInUiState
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(stateData)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          // Each subtype branch wraps its content between `composer.X` with its own distinct
          // integer and `composer.p(false)`. The constants therefore differ per branch, and the
          // opening and closing calls must stay paired.
          when (stateData) {
            is ConfirmLocationState -> {
              composer.X(-1626254392)
              DineInModals.ConfirmLocation(stateData, composer, flags and 0xe)
              composer.p(false)
            }
            is ErrorState -> {
              composer.X(-1626126579)
              DineInModals.ErrorContent(stateData, composer, flags and 0xe)
              composer.p(false)
            }
            is ViewStateEmpty -> {
              composer.X(-1626002579)
              // An empty view state shows a loading indicator with `null` as its last argument,
              // whereas kind 15 passes a remembered 100 ms delay state in that position.
              ComposeComponents.LoadingIndicator(0, 1, composer, null)
              composer.p(false)
            }
            is RequestLocationPermissionsState -> {
              composer.X(-1625889057)
              DineInModals.RequestLocationPermissions(stateData, composer, flags and 0xe)
              composer.p(false)
            }
            is StoreNotFoundState -> {
              composer.X(-1625744659)
              DineInModals.StoreNotFound(stateData, composer, flags and 0xe)
              composer.p(false)
            }
            is RestaurantClosedState -> {
              composer.X(-1625610615)
              DineInModals.RestaurantClosed(stateData, composer, flags and 0xe)
              composer.p(false)
            }
            else -> throw ServiceUtilsKt.unexpectedState(1194464689, composer, false)
          }
        } else {
          composer.R()
        }
        return Unit
      }
      6 -> {
        @Suppress("UNCHECKED_CAST")
        val slot = arg0 as Function3<Any, Composer, Int, Unit>
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          // The slot is a lambda, so it is tested with `composer.h` rather than `f`, but the
          // 4-or-2 rule is the same as in the other branches.
          flags = flags or if (composer.h(slot)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          // Shifting left by 3 and masking with 0x70 moves bits 1 to 3 into bits 4 to 6. For
          // example, flags 4 become 0x20 and flags 2 become 0x10. The lambda then runs with
          // `ColumnScopeInstance` as its receiver.
          slot.invoke(ColumnScopeInstance, composer, (flags shl 3) and 0x70)
        } else {
          composer.R()
        }
        return Unit
      }
      7 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      8 -> {
        val receiver = arg0 as LazyItemScope
        val composer = arg1 as Composer
        val flags = arg2 as Int
        // No bits are derived from `arg0` here, and the test uses mask 0x11 against 16: flags 16
        // give false, while 0 and 17 give true.
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
          // Kotlin's `uppercase()` ignores the device locale, so the resource string is
          // upper-cased the same way everywhere.
          val text = StringResources.stringResource(R.string.sign_up_online_ordering_not_supported, composer).uppercase()
          // Padding is built from the theme spacing tokens `Space0`, `Space2`, `Space1` and
          // `Space1`, in that argument order.
          val modifier = ModifierExt.paddingSpaces(Modifier, Space0, Space2, Space1, Space1)
          // A new `SemanticsBlock(4)` is created and handed to `composer.i0` only when
          // `composer.L()` returns `Composer.Empty`; otherwise the object `L` returned is reused
          // as is.
          var semanticsBlock = composer.L()
          if (semanticsBlock === Composer.Empty) {
            semanticsBlock = SemanticsBlock(4)
            composer.i0(semanticsBlock)
          }
          @Suppress("UNCHECKED_CAST")
          TextKt.Text(text, BridgeComposeComponents.semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(LocalAppTypography) as AppTypography).title, composer, 0, 0, 131068)
        } else {
          composer.R()
        }
      }
      9 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      10 -> {
        // Kind 10 neither reads `arg2` nor checks any flags; it returns the incoming modifier
        // extended with a background drawing step.
        val node = arg0 as Modifier
        val composer = arg1 as Composer
        composer.X(-2126899193)
        val color = (composer.j(LocalContentColorKey) as ColorValue).value
        // A new `DrawColorBlock(9, color)` is built when `composer.e(color)` is true or nothing
        // has been stored yet. A change in the local content colour therefore produces a fresh
        // block instead of reusing one holding the old colour.
        val colorChanged = composer.e(color)
        var drawBlock = composer.L()
        if (colorChanged || drawBlock === Composer.Empty) {
          drawBlock = DrawColorBlock(9, color)
          composer.i0(drawBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val result = node.then(Modifier.drawBehind(drawBlock as DrawScope.() -> Unit))
        // This `p(false)` pairs with the `X` call made at the start of the branch and must run
        // before the return.
        composer.p(false)
        return result
      }
      11 -> {
        // Kinds 11 and 12 ignore `arg2` and perform no flag check, so they draw on every
        // invocation.
        val item = arg0 as ParserScope
        val composer = arg1 as Composer
        val label = item.label
        val typography = composer.j(LocalAppTypography) as AppTypography
        // The label is shown in the scheme's `contentPrimary` colour with the theme's `label`
        // typography.
        TextKt.Text(label, null, (composer.j(LocalAppColors) as AppColorScheme).contentPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, typography.label, composer, 0, 0, 131066)
        return Unit
      }
      12 -> {
        val receiver = arg0 as AnimatedVisibilityScope
        val composer = arg1 as Composer
        val imageRes = ResourceIcons.painterResource(R.drawable.ic_clear, 0, composer)
        val desc = StringResources.stringResource(R.string.widget_close, composer)
        val tint = (composer.j(LocalAppColors) as AppColorScheme).contentPrimary
        // The clear icon gets an 8 dp start padding and is tinted `contentPrimary`. Its flag
        // argument ORs `Painter.$stable` with the constant 0x180.
        ImageComposables.Icon(imageRes, desc, Modifier.padding(start = 8.dp), tint, composer, Painter.`$stable` or 0x180, 0)
        return Unit
      }
      13 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          val scheme = composer.j(LocalAppColors) as AppColorScheme
          // Unlike kinds 1, 3 and 4, the third colour slot is 0L here and the trailing constant is
          // 462 instead of 398.
          TextBlock.Snackbar(item, null, null, scheme.snackbarContainer, scheme.snackbarContent, 0L, 0L, 0L, composer, flags and 0xe, 462)
        } else {
          composer.R()
        }
        return Unit
      }
      14 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      15 -> {
        val receiver = arg0 as LazyItemScope
        val composer = arg1 as Composer
        val flags = arg2 as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
          val modifier = h2_2.d(Modifier, 1.0f)
          val measurePolicy = n_2.d(w3.c_2.e, false)
          val keyHash = composer.T
          // The upper 32 bits are folded into the lower 32 by xor before truncating to `Int`. For
          // example, 0x1_0000_0002 becomes 0x1_0000_0003, which truncates to 3.
          val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = w3.a_2.c(composer, modifier)
          val constructor = t4.h_2.b
          // Emits a box layout node and applies its measure policy, locals, key hash and modifier
          composer.b0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.l0()
          }
          h3.j_2.l(composer, measurePolicy, t4.h_2.f)
          h3.j_2.l(composer, localMap, t4.h_2.e)
          h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
          h3.j_2.j(composer, t4.h_2.h)
          h3.j_2.l(composer, materialized, t4.h_2.d)
          // The loading indicator gets a remembered delay state of 100 milliseconds, built through
          // `ComposeStateFactory.rememberDelayState`.
          val duration = ComposeStateFactory.rememberDelayState(100.toDuration(DurationUnit.MILLISECONDS), composer)
          ComposeComponents.LoadingIndicator(0, 0, composer, duration)
          composer.p(true)
        } else {
          composer.R()
        }
      }
      16 -> {
        val receiver = arg0 as LazyItemScope
        val composer = arg1 as Composer
        val flags = arg2 as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
          // This emits a single spacer sized by the `Space1` token, with the constants 6 and 6
          // passed as its trailing arguments.
          ComposeComponents.SizedSpacer(Space1, null, null, composer, 6, 6)
        } else {
          composer.R()
        }
      }
      17 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      18 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      19 -> {
        val receiver = arg0 as ColumnScope
        val composer = arg1 as Composer
        val flags = arg2 as Int
        // Kind 19 draws nothing; it only calls `composer.R()` when the flag test fails.
        if (!composer.O(flags and 1, (flags and 0x11) != 16)) {
          composer.R()
        }
      }
      20 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      21 -> {
        val tab = arg0 as ScanScreenAction
        val composer = arg1 as Composer
        val flags = arg2 as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
          val modifier = h2_2.c
          // This is the same node emission sequence as kind 15, but the modifier is `h2_2.c` and
          // the measure policy is built from `w3.c_2.b`.
          val measurePolicy = n_2.d(w3.c_2.b, false)
          val keyHash = composer.T
          val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materialized = w3.a_2.c(composer, modifier)
          val constructor = t4.h_2.b
          // Emits a box layout node and applies its measure policy, locals, key hash and modifier
          composer.b0()
          if (composer.S) {
            composer.k(constructor)
          } else {
            composer.l0()
          }
          h3.j_2.l(composer, measurePolicy, t4.h_2.f)
          h3.j_2.l(composer, localMap, t4.h_2.e)
          h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
          h3.j_2.j(composer, t4.h_2.h)
          h3.j_2.l(composer, materialized, t4.h_2.d)
          // The value from `rememberScanState` is the first argument of `ScanRewardsScreen`, which
          // also receives `null` and the constants 0 and 2.
          val navigator = ScanRewardsComposables.rememberScanState(composer)
          ScanRewardsComposables.ScanRewardsScreen(navigator, null, composer, 0, 2)
          composer.p(true)
        } else {
          composer.R()
        }
      }
      22 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      23 -> {
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
      24 -> {
        val isLocked = arg0 as Boolean
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          // A `Boolean` argument is tested with `composer.g`, but the 4-or-2 bit rule is
          // unchanged.
          flags = flags or if (composer.g(isLocked)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          // When true, the selected heart is shown in the scheme's `favorite` colour; when false,
          // the unselected heart is shown in `contentPrimary`. Neither icon has a content
          // description.
          if (isLocked) {
            composer.X(-1097496335)
            ImageComposables.Icon(ResourceIcons.painterResource(R.drawable.ic_selected_heart, 0, composer), null, null, (composer.j(LocalAppColors) as AppColorScheme).favorite, composer, Painter.`$stable` or 0x30, 4)
            composer.p(false)
          } else {
            composer.X(-1097234323)
            ImageComposables.Icon(ResourceIcons.painterResource(R.drawable.ic_unselected_heart, 0, composer), null, null, (composer.j(LocalAppColors) as AppColorScheme).contentPrimary, composer, Painter.`$stable` or 0x30, 4)
            composer.p(false)
          }
        } else {
          composer.R()
        }
        return Unit
      }
      else -> {
        // Any `kind` not matched above, whether negative or above 24, renders a `TileItem` exactly
        // as kind 0 does.
        val item = arg0 as TileItem
        val composer = arg1 as Composer
        var flags = arg2 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.f(item)) 4 else 2
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
          ComposeComponents.Snackbar(item, composer, flags and 0xe)
        } else {
          composer.R()
        }
      }
    }
    // Branches without their own `return` reach this line, so every kind except 10 yields `Unit`.
    return Unit
  }
}
