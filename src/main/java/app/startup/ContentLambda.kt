/*
 * Runs one of many small behaviours through a single two-argument function object, chosen by the
 * kind number fixed at construction, with target holding the captured value that each branch casts
 * to its own type. Most branches are composable bodies where p1 is the composer and p2 the
 * changed-bits integer: they either call a component with the captured state or emit layout
 * inline. Kinds 10 and 11 instead compute an updated ProductOption, and kinds 25 and 26 walk a set
 * of changed objects to record invalidations. Each kind must be paired with the matching target
 * type, or the cast in that branch throws.
 */
package app.startup

import app.navigation4.AccountNavigator
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.dashboard.FanReferralUserErrorBottomSheetFragment
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import com.selnonex.dairyqueen.production.R
import app.compose3.AppBarComponents
import app.compose3.ComposeComponents
import app.raldano.ConfirmLocationViewState
import customization.DoneButtonLabel
import app.deal.sheet.OnMultiSelectClicked
import app.deal.sheet.OnQuantitySelectChanged
import app.dashboard.DashboardComponents
import app.dashboard.DashboardMenuTopCategoryDisplayModel
import app.dashboard.DashboardScreen
import app.dashboard.FanReferralErrorSheetContent
import app.dashboard.GuestState
import app.dashboard.LocationPermissionSheetContent
import app.productoptions.DoneButtonState
import kotlin.reflect.KFunction
import app.productdetail.coroutines.LocationDetailScreenState
import locations.LocationCardState
import productoptions.SelectedOption
import app.compose.lambdas.RestaurantAmenitiesComponentState
import app.compose.lambdas.RestaurantAmenitiesContent
import app.compose.lambdas.RestaurantContactComponentState
import app.compose.lambdas.ScheduleViews
import signup.ConsentSectionState
import signup.EmailConsentState
import signup.LegalLinkModel
import signup.SelectFavoriteLocationKt
import signup.SignUpErrorBottomSheetState
import signup.SmsConsentState
import signup.TermsConditionsConsentState
import signup.TermsConsentScreens
import app.deal.state.ReferralSectionState
import app.deal.state.SignUpSuccessKt
import theme.AppColorScheme
import theme.AppThemeKt
import theme.AppTypography
import theme.Spacing
import app.ui2.ActionFactory
import app.ui2.ModifierExt
import uicommon.FavoriteLocationState
import app.ui.deals.IconKt
import app.ui.deals.LifecycleFlowKt
import app.ui.deals.StringLoader

/**
 * Kinds 0 to 28 each have their own branch and every other value falls to the last one; results
 * are Unit for composable and side-effect branches, true for kind 1 and a ProductOption for kinds
 * 10 and 11.
 */
class ContentLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    constructor(target: Any?, flags: Int, kind: Int) : this(target, kind)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
        0 -> {
        val activity = target as LoadingActivity
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        // The check receives bit 0 of changed and whether the low two bits differ from 2; for
        // changed = 2 both are false, while changed = 0 makes the second true. When it returns
        // false, the else branch calls R instead of emitting content.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            // The collected window size and the activity are both captured into the theme's
            // content lambda, so the themed content is built from them under the selected theme.
            val windowSize = LifecycleFlowKt.collectState(activity.windowSizeFlow, composer)
            val selectedTheme = activity.getSelectedTheme
            AppThemeKt.ThemeProvider(selectedTheme.theme,
                p3.k_2.c(919502579, androidx.compose.foundation.b0_2(24, activity, windowSize), composer),
                composer, 48)
        } else {
            composer.R()
        }
        return Unit
        }

        1 -> {
        val node = target as f2.m2_2
        val dragAmount = p1 as Float
        val nestedScrollSource = p2 as Float
        a40.k0_2.s(node.r0(), null, null, f2.l2_2(node, dragAmount, nestedScrollSource, null), 3)
        // Always reports true, after handing the node, both floats and a new l2_2 built from them
        // to s.
        return true
        }

        2 -> {
        val category = target as DashboardMenuTopCategoryDisplayModel
        val composer = p1 as h3.s_2
        // Plain delegating branches like this forward the captured model with the composer and
        // o(1); kinds 18 to 20 pass o(7) instead.
        DashboardComponents.MenuTopCategory(category, composer, h3.j_2.o(1))
        return Unit
        }

        3 -> {
        val screenState = target as DashboardScreen
        val composer = p1 as h3.s_2
        DashboardComponents.DashboardContent(screenState, composer, h3.j_2.o(1))
        return Unit
        }

        4 -> {
        val guestState = target as GuestState
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            val verticalArrangement = androidx.compose.foundation.layout.g_2.e
            val modifier = ModifierExt.symmetricPadding(w3.o_2.b, Spacing.medium)
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(verticalArrangement, w3.c_2.m, composer, 6)
            // Emits the column layout node inline.
            val keyHash = composer.T
            // Folds the 64-bit key hash into an Int by XORing its high and low halves, so
            // 0x0000000100000002 becomes 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = w3.a_2.c(composer, modifier)
            val factory = t4.h_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            // Measure policy, local map, key hash and modifier are written in this fixed order
            // before the column's child text is emitted.
            h3.j_2.l(composer, measurePolicy, t4.h_2.f)
            h3.j_2.l(composer, localMap, t4.h_2.e)
            h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
            h3.j_2.j(composer, t4.h_2.h)
            h3.j_2.l(composer, materializedModifier, t4.h_2.d)
            // uppercase() is locale-independent, so the title is transformed the same way on every
            // device before being drawn in the label style and primary color.
            val text = guestState.title.uppercase()
            val textStyle = (composer.j(AppThemeKt.LocalTypography) as AppTypography).label
            e3.sa_2.b(text, null, (composer.j(AppThemeKt.LocalColors) as AppColorScheme).primary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
        }

        5 -> {
        val selectedOption = target as SelectedOption
        val composer = p1 as h3.s_2
        DashboardScreen.SelectedOptionContent(selectedOption, composer, h3.j_2.o(1))
        return Unit
        }

        6 -> {
        val fragment = target as FanReferralUserErrorBottomSheetFragment
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            // The dismiss reference is rebuilt only when h(fragment) is true or the cached slot
            // equals h3.o_2.a, and is then stored with i0; otherwise the value read from L() is
            // reused across recompositions.
            val fragmentChanged = composer.h(fragment)
            var cached = composer.L()
            if (fragmentChanged || cached === h3.o_2.a) {
                cached = fragment::dismiss
                composer.i0(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val function = (cached as KFunction<*>) as Function0<Unit>
            // Heading, subheading and button label all come from string resources, so the sheet's
            // text is resolved at composition time.
            DashboardScreen.FanReferralErrorSheet(FanReferralErrorSheetContent(StringLoader.loadString(R.string.fan_referral_existing_account_heading, composer),
                StringLoader.loadString(R.string.fan_referral_existing_account_subheading, composer),
                StringLoader.loadString(R.string.widget_dismiss, composer), function), composer, 0)
        } else {
            composer.R()
        }
        return Unit
        }

        7 -> {
        val sheetContent = target as FanReferralErrorSheetContent
        val composer = p1 as h3.s_2
        DashboardScreen.FanReferralErrorSheet(sheetContent, composer, h3.j_2.o(1))
        return Unit
        }


        8 -> {
        val content = target as LocationPermissionSheetContent
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            // The close icon takes its content description from the captured sheet content and its
            // tint from the theme's onPrimary color.
            e3.m5_2.b(IconKt.loadPainter(R.drawable.ic_close, 0, composer), content.closeContentDescription, null, (composer.j(AppThemeKt.LocalColors) as AppColorScheme).onPrimary, composer, f4.a_2.`$stable`, 4)
        } else {
            composer.R()
        }
        return Unit
        }

        9 -> {
        val state = target as h3.y2_2
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            // A null view state and a state without a restaurant both lead to no card.
            val restaurantModel: RestaurantDisplayModel? = (state.value as ConfirmLocationViewState?)?.restaurant
            // Each path passes its own key to X, 1658196258 without a card and 1658196259 with
            // one, and both then reach p(false).
            if (restaurantModel == null) {
                composer.X(1658196258)
            } else {
                composer.X(1658196259)
                RestaurantCardKt.RestaurantCard(restaurantModel, ModifierExt.sidePadding(w3.o_2.b, top = Spacing.medium, end = Spacing.medium, bottom = Spacing.medium), composer, 0)
            }
            composer.p(false)
        } else {
            composer.R()
        }
        return Unit
        }

        10 -> {
        val event = target as OnMultiSelectClicked
        val group = p1 as ProductOptionGroup
        val option = p2 as ProductOption
        val maxQuantity: Int? = group.maxQuantity
        // With no maximum, or a maximum of 1 or less, the option is simply toggled and the
        // selected count is never consulted.
        if (maxQuantity == null || maxQuantity <= 1) {
            return option.copy(isSelected = !option.isSelected)

        } else {
            val options = group.options
            // Counts the group's currently selected options; a null options list leaves the count
            // at 0.
            var currentSelectedCount = 0

            options?.forEach { item ->
            if (item.isSelected) currentSelectedCount++
        }

            // Selection is looked up by the event's option id, not taken from the option in p2,
            // and an id not in the list counts as not selected.
            val isCurrentlySelected = options?.find { item -> item.id == event.option.id }?.isSelected == true

            // If we are currently selected, we can always deselect.
            // If we are not selected, we can only select if we haven't reached the max quantity.
            return if (isCurrentlySelected || currentSelectedCount < maxQuantity) {
            // With a maximum of 3 and 3 already selected, a selected option toggles off here while
            // an unselected one falls to the else and is returned unchanged.
            option.copy(isSelected = !option.isSelected)

        } else {
            // We are not selected and have reached the max quantity, so do nothing.
            option
            }
        }
        }

        11 -> {
        val event = target as OnQuantitySelectChanged
        val option = p2 as ProductOption
        val quantity = event.quantity
        // Quantity 0 clears the selection and any other value marks the option selected, so the
        // two fields never disagree after this change.
        return option.copy(quantity = quantity, isSelected = quantity != 0)
        }

        12 -> {
        val state = target as DoneButtonState
        val modifier = w3.o_2.b
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0)
            // Emits the column layout node inline.
            val keyHash = composer.T
            // Same key-hash folding as kind 4.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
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
            h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
            h3.j_2.j(composer, t4.h_2.h)
            h3.j_2.l(composer, materializedModifier, t4.h_2.d)
            // The divider sits above the button inside the same column.
            ComposeComponents.Divider(null, 0.0f, composer, 0, 3)
            val onClick = state.onClick
            val shape = q2.g_2.a(50)
            val buttonModifier = androidx.compose.foundation.layout.h2_2.e(ModifierExt.horizontalPadding(androidx.compose.foundation.layout.h2_2.d(modifier, 1.0f), Spacing.medium), 54)
            val colorsLocal = AppThemeKt.LocalColors
            // The label is a separate lambda wrapping DoneButtonLabel with the same state, and the
            // button colors pair the theme's primary and onPrimary.
            e3.r_2.d(onClick, buttonModifier, false, shape,
                e3.o0_2.c((composer.j(colorsLocal) as AppColorScheme).primary, (composer.j(colorsLocal) as AppColorScheme).onPrimary, 0L, composer, 12), e3.o0_2.d(30, 2),
                null, null, p3.k_2.c(-178596457, DoneButtonLabel(state, 0), composer), composer, 805306368, 452)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
        }

        13 -> {
        val state = target as ReferralSectionState
        val composer = p1 as h3.s_2
        SignUpSuccessKt.ReferralSection(state, composer, h3.j_2.o(1))
        return Unit
        }

        14 -> {
        val state = target as AccountNavigator
        val composer = p1 as h3.s_2
        ActionFactory.AccountContent(state, composer, h3.j_2.o(1))
        return Unit
        }

        15 -> {
        val state = target as LocationDetailScreenState
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            // The title comes from a string resource, while the navigation icon is supplied by the
            // captured screen state.
            AppBarComponents.TopBar(StringLoader.loadString(R.string.location_detail_appbar, composer), null, state.navigationIcon, 0L, 0.0f, null, null, composer, f4.a_2.`$stable` shl 6, 122)
        } else {
            composer.R()
        }
        return Unit
        }

        16 -> {
        val state = target as LegalLinkModel
        val composer = p1 as h3.s_2
        TermsConsentScreens.LegalLink(state, composer, h3.j_2.o(1))
        return Unit
        }

        17 -> {
        val state = target as ConsentSectionState
        val composer = p1 as h3.s_2
        TermsConsentScreens.ConsentSection(state, composer, h3.j_2.o(1))
        return Unit
        }

        18 -> {
        val state = target as SmsConsentState
        val composer = p1 as h3.s_2
        TermsConsentScreens.SmsConsent(state, composer, h3.j_2.o(7))
        return Unit
        }

        19 -> {
        val state = target as TermsConditionsConsentState
        val composer = p1 as h3.s_2
        TermsConsentScreens.TermsConditionsConsent(state, composer, h3.j_2.o(7))
        return Unit
        }

        20 -> {
        val state = target as EmailConsentState
        val composer = p1 as h3.s_2
        TermsConsentScreens.EmailConsent(state, composer, h3.j_2.o(7))
        return Unit
        }

        21 -> {
        val state = target as FavoriteLocationState
        val composer = p1 as h3.s_2
        SelectFavoriteLocationKt.FavoriteLocationHeader(state, composer, h3.j_2.o(1))
        return Unit
        }

        22 -> {
        val state = target as LocationCardState
        val composer = p1 as h3.s_2
        SelectFavoriteLocationKt.LocationCard(state, composer, h3.j_2.o(1))
        return Unit
        }

        23 -> {
        val state = target as SignUpErrorBottomSheetState
        val composer = p1 as h3.s_2
        TermsConsentScreens.SignUpErrorBottomSheet(state, composer, h3.j_2.o(1))
        return Unit
        }

        24 -> {
            // Only p2 is inspected, and its runtime type selects the work; an object matching
            // several checks runs each matching block.
            val dispatcher = target as h0.c_2
            if (p2 is h3.k_2) {
                // The node set is created on first use and stored back on the dispatcher, so later
                // calls add to the same set.
                var nodes = dispatcher.h as z1.p0_2?
                if (nodes == null) {
                    nodes = z1.p0_2()
                    dispatcher.h = nodes
                }
                // The k_2 object goes both into that set and to b on the dispatcher's f field.
                nodes.j(p2)
                (dispatcher.f as j3.e_2).b(p2)
            }
            if (p2 is h3.y1) {
                dispatcher.e(p2)
            }
            if (p2 is h3.q1_2) {
                p2.e()
            }
            return Unit
        }

        25 -> {
            // Changes are recorded while holding recomposer.c, and the continuation picked inside
            // the lock is resumed only after it is released.
            val recomposer = target as h3.v1_2
            val changes = p1 as Set<*>
            var toResume: Any? = null
            synchronized(recomposer.c) {
                // Changes are recorded only when the state from u is at or after Idle in enum
                // order; earlier states drop them and resume nothing.
                if ((recomposer.u.value as h3.t1_2) >= h3.t1_2.Idle) {
                    val invalidations = recomposer.h
                    if (changes is j3.h_2) {
                        // Visits every occupied slot of the backing scatter set group by group.
                        val scatterSet = changes.a
                        val elements = scatterSet.b
                        val metadata = scatterSet.a
                        // The final metadata word is never read as a group, and an array with
                        // fewer than two words gives a negative lastIndex and skips the walk.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Each metadata long packs eight byte markers; the word is skipped
                                // only when every byte has its top bit set and its lowest bit
                                // clear, so a word of all 0x80 bytes is passed over.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before the last; at i = lastIndex
                                    // the difference is 0, its inv is -1, ushr 31 gives 1, and
                                    // count becomes 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // A byte below 128 marks an occupied slot, and its
                                            // element sits at group index times eight plus the
                                            // byte's position.
                                            val element = elements[(i shl 3) + j]
                                            // Elements that are not t_2 are always recorded, and
                                            // t_2 elements only when d(1) returns true.
                                            if (element !is u3.t_2 || element.d(1)) {
                                                invalidations.d(element)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group has a count below 8, so the walk ends
                                    // there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        // Any other Set type gets the same filter through plain iteration.
                        for (element in changes) {
                            if (element !is u3.t_2 || element.d(1)) {
                                invalidations.d(element)
                            }
                        }
                    }
                    // D() is called while the lock is still held, after all changes are recorded,
                    // and a non-null result is what gets resumed below.
                    toResume = recomposer.D()
                }
            }
            // Resuming after the synchronized block means the continuation is never resumed while
            // recomposer.c is locked.
            if (toResume != null) {
                @Suppress("UNCHECKED_CAST")
                (toResume as a40.m<Unit>).resumeWith(Result.success(Unit))
            }
            return Unit
        }

        26 -> {
            // The whole set is passed to j at most once, as soon as one element is not a t_2 or
            // passes d(4); with no such element nothing is passed.
            val invalidations: c40.b0_2 = target as c40.i_2
            val changes = p1 as Set<*>
            if (changes is j3.h_2) {
                // Visits every occupied slot of the backing scatter set group by group.
                val scatterSet = changes.a
                val elements = scatterSet.b
                val metadata = scatterSet.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    if (element !is u3.t_2 || element.d(4)) {
                                        invalidations.j(changes)
                                        return Unit
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Scatter-set input always returns here and never reaches the generic path below.
                return Unit
            }
            // any stops at the first qualifying element, matching the early return in the
            // scatter-set walk.
            val needsToRetry = changes.any { value ->
                value !is u3.t_2 || value.d(4)
            }
            if (needsToRetry) invalidations.j(changes)
            return Unit
        }

        27 -> {
            // Adapts a one-argument function to this two-argument shape, discarding p2 and the
            // inner function's result.
            @Suppress("UNCHECKED_CAST")
            (target as Function1<Any?, Any?>).invoke(p1)
            return Unit
        }

        28 -> {
        val state = target as RestaurantAmenitiesComponentState
        val composer = p1 as h3.s_2
        RestaurantAmenitiesContent.Amenities(state, composer, h3.j_2.o(1))
        return Unit
        }

        else -> {

        // Every kind not matched above, including negative values and values past 28, lands here
        // and must carry a RestaurantContactComponentState.
        val state = target as RestaurantContactComponentState
        val composer = p1 as h3.s_2
        ScheduleViews.Contact(state, composer, h3.j_2.o(1))
        return Unit
        }
    }
    }
}
