/*
 * Bundles many small two-argument callbacks into one Function2, where the integer kind picks a
 * branch in invoke and each branch casts the captured value and both arguments to the types it
 * expects. Three branches turn an alignment and a packed IntSize into a packed IntOffset. Of the
 * other non-composable branches, one tests two RectF bounds against each other, one stores a
 * pointer offset into a shared LongRef, one returns a fixed animation spec, and the fallback
 * builds bottom-sheet anchors with a target state. Every remaining branch is a composable body
 * that takes a Composer and changed flags, and either forwards to another screen's composable or
 * emits layout nodes directly. Each kind must be paired with the captured type and argument types
 * its branch casts to, because a mismatch fails with ClassCastException only when invoke runs.
 */
package androidx.compose.foundation.layout

import android.graphics.RectF
import anchors.AnchorMap
import androidx.compose.foundation.q_2
import androidx.compose.ui.graphics.d0_2
import animation.ContentSlot
import animation.SizeAnimationSpec
import appbar.TopBarState
import checks.Preconditions
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.production.R
import app.ui2.ModifierExt
import common.PointsEarnedViews
import components.AppBars
import components.Spacers
import app.checkout2.CheckoutConfirmationDetailsState
import app.checkout2.ConfirmationDispatchInfoViewState
import app.checkout2.ConfirmationViewState
import app.checkout2.OrderStatusComposablesKt
import confirmation.SupportMessageState
import app.compose.lambda.DeliveryAddressSearchKt
import app.compose.lambda.DeliveryOptionBase
import app.compose.lambda.DispatchLocationScreenState
import delivery.NoLocationPermissionView
import delivery.RecentAddressesSectionState
import delivery.RecentAddressesState
import app.compose.lambda.VisibleMessageState
import findlocation.ClearButtonState
import findlocation.FilterItemState
import findlocation.FindLocationFilterScreen
import forgotpassword.ForgotPasswordRoute
import geometry.Offset
import java.util.Locale
import kotlin.jvm.internal.Ref
import lambdas.IndexedFunction1
import locations.EmptyView
import app.compose.ui.RestaurantCardViewsKt
import material.IconComposables
import material.PullTabState
import material.SheetConfig
import app.compose2.SheetValue
import material.TextComposables
import node.UiNodeSetters
import app.onboarding.support.OnboardingWelcomeScreenV2State
import app.onboarding.support.RewardsScreensKt
import painter.Painter
import pointer.PointerInputChange
import app.core.PointsEarnedScreenState
import rows.HeaderRows
import runtime.ComposeUpdates
import runtime.Composer
import runtime.ComposerCompanion
import screens.HeaderRowState
import app.navigation.LocationSearchScreenState
import app.navigation.MissingItemsSheetState
import search.SearchViews
import selection.RectPredicate
import semantics.SemanticsModifiers
import sheets.MissingItemsSheets
import textstyle.TextAlign
import theme.AppColors
import theme.AppTypography
import theme.Space0Point5
import theme.Space1
import theme.Space2
import theme.SpaceXSmall
import theme.ThemeLocals
import ui.Alignment
import ui.Alignments
import ui.ComposedModifiers
import ui.HorizontalAlignment
import ui.ModifierCompanion
import ui.VerticalAlignment
import unit.Constraints
import unit.IntOffset
import unit.IntSize
import unit.LayoutDirection
import widgets.ClickableLabels
import widgets.PainterResources

/**
 * Shared two-argument lambda: [a] selects which body runs, [b] is the value it captured.
 */
class w2_2(captured: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector, read once per invoke call. Values 0 to 27 each have their own branch, and
     * every other value falls through to the sheet-anchor branch.
     */
    @JvmField
    val a: Int = kind

    /**
     * Value stored at construction. Each branch casts it to a different type, so it must match the
     * type expected by the branch that a selects.
     */
    @JvmField
    val b: Any? = captured

    /**
     * Secondary constructor that discards its middle Int and keeps only the captured value and the
     * kind.
     */
    constructor(captured: Any?, unused: Int, kind: Int) : this(captured, kind)

    /**
     * The result type depends on the branch: a packed IntOffset for the three alignment branches,
     * a Boolean for the RectF test, the captured spec for kind 27, a Pair of anchors and target
     * for the sheet branch, and Unit for all the others.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = ModifierCompanion
        val captured = b
        when (a) {
            0 -> {
                // p2 is the layout direction, and it is handed to the alignment, so the horizontal
                // result can differ between left-to-right and right-to-left layouts.
                val alignment = captured as HorizontalAlignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // aligns along the width (high 32 bits of the packed size); y stays 0
                val x = alignment.align(0, (size.packedValue shr 32).toInt(), direction)
                // x goes into the high half of the packed offset. For a width of 300 and an
                // alignment that returns 150, the value is 150 shl 32, which is offset (150, 0).
                return IntOffset((x.toLong() shl 32) or (0L and 0xffffffffL))
            }
            1 -> {
                // Vertical alignment takes no layout direction, so p2 is never read in this
                // branch.
                val alignment = captured as VerticalAlignment
                val size = p1 as IntSize
                // aligns along the height (low 32 bits of the packed size); x stays 0
                val y = alignment.align(0, (size.packedValue and 0xffffffffL).toInt())
                // Masking y.toLong() with 0xffffffff stops a negative y, such as -5, from
                // sign-extending into the high half where x lives. That half stays zero.
                return IntOffset((0L shl 32) or (0xffffffffL and y.toLong()))
            }
            2 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // This alignment works on the whole packed size and returns a packed offset, so
                // neither half needs unpacking here.
                return IntOffset(alignment.align(0L, size.packedValue, direction))
            }
            3 -> {
                val emptyView = captured as EmptyView
                val composer = p1 as Composer
                // p2 is not read. The flags forwarded come from updateChangedFlags(1), so this
                // call depends only on the captured view and the composer.
                RestaurantCardViewsKt.EmptyLocationsView(emptyView, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val state = captured as LocationSearchScreenState
                val composer = p1 as Composer
                val flags = p2 as Int
                // The composer decides from the low two flag bits whether this body must run. When
                // it returns false, skipToGroupEnd keeps what the previous composition emitted for
                // this group instead of re-emitting it.
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    // Only the toolbar action is taken from the state, and the second argument is
                    // passed as null.
                    SearchViews.SearchContent(state.toolbarAction, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val state = captured as HeaderRowState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    val space = Space2
                    // The padding call gets null for its first space and Space2 for the other
                    // three. The result is then passed to c_2.m together with IntrinsicSize.Min.
                    val rowModifier = c_2.m(
                        ModifierExt.padding(modifierCompanion, null, space, space, space, 1),
                        IntrinsicSize.Min,
                    )
                    // Measure policy for the row node, built from g_2.a with top vertical
                    // alignment.
                    val rowPolicy = b2_2.a(g_2.a, Alignments.Top, composer, 0)
                    // fold the 64-bit key hash into an Int
                    val hash = composer.compositeKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val constructor = UiNodeSetters.Constructor
                    // Opens a reusable node. A new node is created only while inserting; otherwise
                    // the existing node at this slot is reused. The setters below all target that
                    // node, so they must run after this branch and before any child content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdates.set(composer, rowPolicy, UiNodeSetters.SetMeasurePolicy)
                    ComposeUpdates.set(composer, locals, UiNodeSetters.SetResolvedCompositionLocals)
                    ComposeUpdates.setKeyHash(composer, keyHash, UiNodeSetters.SetCompositeKeyHash)
                    ComposeUpdates.reconcile(composer, UiNodeSetters.Reconcile)
                    ComposeUpdates.set(composer, materialized, UiNodeSetters.SetModifier)
                    // HeaderRow is emitted as the only child of the row node opened above.
                    HeaderRows.HeaderRow(null, state.title, state.message, state.action, composer, 0, 1)
                    // Closes the row node. It balances startReusableNode, so the group stack stays
                    // consistent with the open call above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val state = captured as MissingItemsSheetState
                val composer = p1 as Composer
                // Same forwarding pattern as kind 3, here with the missing-items sheet state and
                // p2 ignored.
                MissingItemsSheets.MissingItemsSheet(state, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val topBar = captured as TopBarState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    // The title is empty. The icon comes from the captured top-bar state, and the
                    // colour argument is the theme's containNeutralPrimaryBase, read through the
                    // LocalColors composition local.
                    AppBars.AppBar(
                        "",
                        null,
                        topBar.icon,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).containNeutralPrimaryBase,
                        0,
                        null,
                        null,
                        composer,
                        (Painter.`$stable` shl 6) or 0x6006,
                        98,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val pullTabState = captured as PullTabState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    // The pull tab is drawn only while the sheet is not hidden. Each branch opens
                    // a replaceable group with its own key so the composer can tell the two shapes
                    // apart. The shared end(false) below closes whichever group was opened.
                    if (pullTabState.sheetState.currentValue != SheetValue.Hidden) {
                        composer.startReplaceableGroup(-768338519)
                        val pullTab = PainterResources.painterResource(R.drawable.ic_pull_tab, 0, composer)
                        val paddedModifier = ModifierExt.padding(
                            h2_2.d(modifierCompanion, 1.0f),
                            Space0Point5,
                            null,
                            null,
                            null,
                            14,
                        )
                        // The semantics block is built once, when the remembered slot still holds
                        // Empty, and later recompositions read the same instance back. This keeps
                        // the semantics modifier's argument identical across passes.
                        var semanticsBlock = composer.rememberedValue()
                        if (semanticsBlock === ComposerCompanion.Empty) {
                            semanticsBlock = IndexedFunction1(9)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        q_2.c(
                            pullTab,
                            null,
                            SemanticsModifiers.semantics(paddedModifier, false, semanticsBlock as Function1<*, *>),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            Painter.`$stable` or 0x30,
                            120,
                        )
                    } else {
                        composer.startReplaceableGroup(-772642900)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Builds a row holding the option's icon, a spacer, a column with title and body,
                // another spacer, and a trailing icon from ic_carrot_right. The nodes are nested,
                // so the open and close calls must stay paired.
                val content = captured as DeliveryOptionBase
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    val space = Space2
                    val plainModifier = ModifierCompanion
                    val rowModifier = ModifierExt.paddingAll(plainModifier, space)
                    val rowAlignment = Alignments.CenterVertically
                    val rowPolicy = b2_2.a(g_2.a, rowAlignment, composer, 48)
                    // fold the 64-bit key hash into an Int
                    val rowHash = composer.compositeKeyHash
                    val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    val constructor = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.SetMeasurePolicy
                    ComposeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.SetResolvedCompositionLocals
                    ComposeUpdates.set(composer, rowLocals, setLocals)
                    val setKeyHash = UiNodeSetters.SetCompositeKeyHash
                    ComposeUpdates.setKeyHash(composer, rowKeyHash, setKeyHash)
                    val reconcile = UiNodeSetters.Reconcile
                    ComposeUpdates.reconcile(composer, reconcile)
                    val setModifier = UiNodeSetters.SetModifier
                    ComposeUpdates.set(composer, rowMaterialized, setModifier)
                    // The leading icon's resource comes from the captured option. iconFlags is
                    // reused unchanged for the trailing icon at the end of the row.
                    val icon = PainterResources.painterResource(content.icon, 0, composer)
                    val colorsLocal = ThemeLocals.LocalColors
                    val iconTint = (composer.consume(colorsLocal) as AppColors).iconNeutralPrimaryBase
                    val iconFlags = Painter.`$stable` or 0x1b0
                    IconComposables.Icon(icon, null, plainModifier, iconTint, composer, iconFlags, 0)
                    Spacers.Spacer(null, space, null, composer, 48, 5)
                    // Second node, nested inside the row: a column from g_2.c with start
                    // alignment. It is opened with the constructor and setter objects already
                    // fetched for the row.
                    val columnPolicy = v_2.a(g_2.c, Alignments.Start, composer, 0)
                    // Recomputed rather than reusing rowKeyHash, because it is read after the row
                    // node has been opened.
                    val columnHash = composer.compositeKeyHash
                    val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(composer, plainModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeUpdates.set(composer, columnLocals, setLocals)
                    p0_2.N(columnKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposeUpdates.set(composer, columnMaterialized, setModifier)
                    // Locale.ROOT makes the uppercasing independent of the device locale. Under a
                    // Turkish locale, "i" would otherwise become a dotted capital I.
                    val labelText = content.title.uppercase(Locale.ROOT)
                    val typographyLocal = ThemeLocals.LocalTypography
                    TextComposables.Text(
                        labelText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as AppTypography).caption1,
                        composer, 0, 0, 131070,
                    )
                    Spacers.Spacer(SpaceXSmall, null, null, composer, 6, 6)
                    val messageText = content.body
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).body2
                    // The body text uses the body2 style and the secondary text-and-icon colour,
                    // both read from composition locals.
                    TextComposables.Text(
                        messageText, null,
                        (composer.consume(colorsLocal) as AppColors).textIconNeutralSecondaryBase,
                        0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 0, 0, 131066,
                    )
                    // Closes the column node. The spacer and icon that follow become siblings of
                    // the column inside the row.
                    composer.end(true)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // This spacer's modifier is k1_2 built with 1.0f and true, and it sits between
                    // the column and the trailing icon.
                    Spacers.Spacer(null, null, k1_2(1.0f, true), composer, 0, 3)
                    IconComposables.Icon(
                        PainterResources.painterResource(R.drawable.ic_carrot_right, 0, composer),
                        null,
                        plainModifier,
                        (composer.consume(colorsLocal) as AppColors).iconNeutralPrimaryBase,
                        composer,
                        iconFlags,
                        0,
                    )
                    // Closes the row node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val state = captured as DispatchLocationScreenState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    // The recent-addresses state is cast to RecentAddressesState before being
                    // handed over with the selection callback. A different runtime type fails at
                    // this cast.
                    DeliveryAddressSearchKt.handleEvents(
                        state.recentAddressesState as RecentAddressesState,
                        state.onAddressSelected,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val view = captured as NoLocationPermissionView
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    // Column with Space2 padding on every side and horizontally centred children:
                    // an image, a heading and a clickable label.
                    val columnModifier = ModifierExt.paddingAll(modifierCompanion, Space2)
                    val columnAlignment = Alignments.CenterHorizontally
                    val columnPolicy = v_2.a(g_2.c, columnAlignment, composer, 48)
                    // fold the 64-bit key hash into an Int
                    val hash = composer.compositeKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    val constructor = UiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdates.set(composer, columnPolicy, UiNodeSetters.SetMeasurePolicy)
                    ComposeUpdates.set(composer, locals, UiNodeSetters.SetResolvedCompositionLocals)
                    ComposeUpdates.setKeyHash(composer, keyHash, UiNodeSetters.SetCompositeKeyHash)
                    ComposeUpdates.reconcile(composer, UiNodeSetters.Reconcile)
                    ComposeUpdates.set(composer, materialized, UiNodeSetters.SetModifier)
                    q_2.c(
                        PainterResources.painterResource(R.drawable.ic_nearby_address, 0, composer),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        Painter.`$stable` or 0x30,
                        124,
                    )
                    // Space1 gap between the image and the heading.
                    Spacers.Spacer(Space1, null, null, composer, 6, 6)
                    val heading = view.heading
                    val headingStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).h3
                    TextComposables.Text(
                        heading, null,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).textIconNeutralSecondaryBase,
                        0L, null, null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, headingStyle,
                        composer, 0, 0, 130042,
                    )
                    // The label gets the view's copy text, the ic_locate icon and the button text.
                    // The remaining arguments are nulls or zeros.
                    ClickableLabels.ClickableLabel(
                        view.copy,
                        R.drawable.ic_locate,
                        view.buttonText,
                        null,
                        0L,
                        null,
                        composer,
                        0,
                        56,
                    )
                    // Closes the column node opened for this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val state = captured as VisibleMessageState
                val composer = p1 as Composer
                DeliveryAddressSearchKt.nearbyAddressSection(state, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val section = captured as RecentAddressesSectionState
                val composer = p1 as Composer
                DeliveryAddressSearchKt.recentAddressesSection(section, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val state = captured as PointsEarnedScreenState
                val composer = p1 as Composer
                PointsEarnedViews.PointsEarnedContent(state, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                // The slot is invoked with the flags first and the composer second, the reverse of
                // the argument order used by the other forwarding branches.
                val slot = captured as ContentSlot
                val composer = p1 as Composer
                slot.invoke(ComposeUpdates.updateChangedFlags(1), composer)
                return Unit
            }
            16 -> {
                // Pointer callback: p1 is the input change and p2 its offset.
                val offsetRef = captured as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // The change is consumed before its offset is recorded. The packed Long then
                // overwrites any earlier value in the shared ref, so any code holding the same
                // LongRef reads the most recent position.
                change.consume()
                offsetRef.element = offset.packedValue
                return Unit
            }
            17 -> {
                val buttonState = captured as ClearButtonState
                val composer = p1 as Composer
                // Forwards the clear-button state in the same way as the other forwarding
                // branches. p2 is unused.
                FindLocationFilterScreen.ClearButtonContent(buttonState, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val state = captured as FilterItemState
                val composer = p1 as Composer
                FindLocationFilterScreen.FilterItemRow(state, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val route = captured as ForgotPasswordRoute
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 0b0001, flags and 0b0011 != 0b0010)) {
                    // Same app-bar call as kind 7, except the icon is taken from the
                    // forgot-password route.
                    AppBars.AppBar(
                        "",
                        null,
                        route.icon,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).containNeutralPrimaryBase,
                        0,
                        null,
                        null,
                        composer,
                        (Painter.`$stable` shl 6) or 0x6006,
                        98,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val predicate = captured as RectPredicate
                val first = p1 as RectF
                val second = p2 as RectF
                // Both rectangles are converted with d0_2.C before the test, and the test runs on
                // the converted bounds.
                val firstBounds = d0_2.C(first)
                val secondBounds = d0_2.C(second)
                // Kind 11 only asks whether the two bounds share any area. Every other kind
                // requires the first box's centre to lie inside the second. If the converted boxes
                // were (0,0,10,10) and (8,8,20,20), they overlap, but centre (5,5) falls outside
                // the second, so only kind 11 returns true.
                return when (predicate.kind) {
                    11 -> firstBounds.overlaps(secondBounds)
                    else -> secondBounds.contains(firstBounds.center())
                }
            }
            21 -> {
                val state = captured as SupportMessageState
                val composer = p1 as Composer
                // Kinds 21 to 26 each pass their captured state to a single composable and ignore
                // p2.
                OrderStatusComposablesKt.supportMessage(state, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val viewState = captured as ConfirmationDispatchInfoViewState
                val composer = p1 as Composer
                OrderStatusComposablesKt.renderViewState(viewState, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val viewState = captured as CheckoutConfirmationDetailsState
                val composer = p1 as Composer
                OrderStatusComposablesKt.renderOrderDetails(viewState, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val viewState = captured as ConfirmationViewState
                val composer = p1 as Composer
                OrderStatusComposablesKt.renderRadarOptions(viewState, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val viewState = captured as OnboardingWelcomeScreenV2State
                val composer = p1 as Composer
                RewardsScreensKt.ShowDetails(viewState, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val screen = captured as RewardsScreensKt
                val composer = p1 as Composer
                RewardsScreensKt.ShowWelcomeImage(screen, composer, ComposeUpdates.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                // Ignores both arguments and returns the captured spec, so every call yields the
                // same instance.
                return captured as SizeAnimationSpec
            }
            else -> {
                // Fallback for every other kind. p1 is the measured content size, and p2 holds the
                // constraints whose max height is used as the full available height.
                val config = captured as SheetConfig
                val size = p1 as IntSize
                val fullHeight = Constraints.maxHeight((p2 as Constraints).value).toFloat()
                // sheet anchors: always hidden, half-way if the content is taller than half, and fully expanded
                val offsets = LinkedHashMap<SheetValue, Float>()
                // Hidden is added first and unconditionally at the full height, so the anchor map
                // is never empty.
                offsets[SheetValue.Hidden] = fullHeight
                // The half-way anchor is added only when the content is taller than half the
                // height and the config does not skip it. With fullHeight 1000, content 700 tall
                // gives PartiallyExpanded at 500, while content 400 tall gives none.
                if ((size.packedValue and 0xffffffffL).toInt() > fullHeight / 2 && !config.skipPartiallyExpanded) {
                    offsets[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
                }
                val contentHeight = (0xffffffffL and size.packedValue).toInt()
                // Zero-height content gets no Expanded anchor. Otherwise the offset is the full
                // height minus the content height, clamped at 0: 1000 and 700 give 300, and
                // content 1200 tall gives 0.
                if (contentHeight != 0) {
                    offsets[SheetValue.Expanded] = Math.max(0.0f, fullHeight - contentHeight)
                }
                // The map keeps insertion order, so anchors appear as Hidden, then
                // PartiallyExpanded, then Expanded, skipping any that were not added.
                val anchors = AnchorMap(offsets)
                // The target comes from the current state's ordinal and falls back when that
                // anchor is missing. Ordinal 1 wants Expanded, else Hidden. Ordinal 2 tries
                // PartiallyExpanded, then Expanded, then Hidden. With zero-height content only
                // Hidden exists, so every ordinal maps to Hidden.
                val targetState = when ((config.sheetState.currentState.value as SheetValue).ordinal) {
                    0 -> SheetValue.Hidden
                    1 -> {
                        if (offsets.containsKey(SheetValue.Expanded)) {
                            SheetValue.Expanded
                        } else {
                            SheetValue.Hidden
                        }
                    }
                    2 -> {
                        if (offsets.containsKey(SheetValue.PartiallyExpanded)) {
                            SheetValue.PartiallyExpanded
                        } else if (offsets.containsKey(SheetValue.Expanded)) {
                            SheetValue.Expanded
                        } else {
                            SheetValue.Hidden
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The anchors and the chosen target are returned together, so the caller gets both
                // from one measurement.
                return Pair(anchors, targetState)
            }
        }
    }
}
