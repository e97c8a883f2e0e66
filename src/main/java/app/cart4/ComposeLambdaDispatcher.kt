/*
 * Packs many small Compose content lambdas and callbacks into one two-argument function object
 * that picks its body by caseIndex. Each instance carries one captured object, and invoke casts it
 * to the type that case needs. Most cases treat the first argument as the composer and the second
 * as an Int change mask; a few read a Bundle or a start index instead. Most bodies forward to one
 * composable with a fixed last argument. The mask-checking bodies draw only when composer.O allows
 * it and otherwise call composer.R(). A few bodies return a value, merge pending change sets
 * atomically or append an event.
 */
package app.cart4

import android.app.RemoteAction
import android.os.Bundle
import android.view.textclassifier.TextClassification
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComposables
import com.selnonex.dairyqueen.features.dispatch.details.missingitems.DispatchErrorModalFragment
import com.selnonex.dairyqueen.features.rewards.list.RewardsFragment
import theme.DqColors
import theme.DqTheme
import theme.DqTypography
import theme.Space1
import theme.Space2
import theme.Space3
import kotlin.reflect.KFunction
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import app.compose3.ComposeComponents
import apphelp.AppHelpScreenActions
import apphelp.AppHelpScreenState
import app.rewards.RewardsEvents
import app.rewards.RewardsViewModel
import app.legal.LegalScreenActions
import app.rewards.ui2.LockedTier
import app.rewards.ui2.RewardsHeaderState
import app.rewards.ui2.RewardsLinkState
import u8.NoOpAction
import app.ui2.ComposeHelpers
import app.ui2.DispatchItemsUnavailableDialogs
import app.ui2.ErrorMessages
import app.ui2.HelpScreens
import app.ui2.LegalScreens
import app.ui2.ModifierExt
import app.giftcard.NewGiftCardScreenState
import app.ui.deals.CameraComposables
import app.ui.deals.CheckoutComposables
import app.ui.deals.DialogDestinationComposables
import app.ui.deals.PainterResources
import app.ui.deals.PaymentComposables
import app.ui.deals.PaymentMethodItem
import app.ui.deals.PreferencesErrorModals
import app.ui.deals.StatementBinder
import app.ui.deals.StringResources
import app.schedule.ScheduleComposables
import app.schedule.ScheduleState
import app.preferences.PreferencesErrorModalState
import app.rewards4.ScanRewardsComposables
import app.rewards4.ScanScreenHeaderState
import app.rewards4.ScanScreenScanForPointsCardState
import app.rewards4.ScanScreenTabLayoutState
import app.checkout4.CvvRevalidationState
import app.checkout4.SelectPaymentContentState
import app.restaurant.RestaurantFavoriteCardState

class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {

    /**
     * Selects the body invoke runs: 0 through 28 have their own branch, and every other value,
     * negatives included, falls to the restaurant favorite card branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The single object the chosen case works on; its runtime type must match that case's cast or
     * invoke throws ClassCastException.
     */
    @JvmField
    val captured: Any?

    constructor(captured: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    // The middle argument is ignored; the last one selects the case.
    constructor(captured: Any?, marker: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Cases 13, 20, 21 and 22 return a value the caller uses, and all others return Unit. Case 6
     * ignores first and reads a Bundle from second. Case 12 reads a Set from first and ignores
     * second. Case 13 reads text and a start index. The rest read the composer from first and,
     * where they test a mask, an Int from second.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = captured as DeliveryDetailsFeeDisclaimerModalState
                val composer = first as h3.s_2
                // Forwarding cases like this one ignore second, hand the captured state over
                // unchanged and pass h3.j_2.o(1) as the last argument.
                DispatchDetailsComposables.DeliveryInProgressCard(state, composer, h3.j_2.o(1))
                return Unit
            }
            1 -> {
                val state = captured as DispatchDetailsOptionsState
                val composer = first as h3.s_2
                DispatchDetailsComposables.DeliveryAddressSection(state, composer, h3.j_2.o(1))
                return Unit
            }
            2 -> {
                val state = captured as DispatchRestaurantDetailsState
                val composer = first as h3.s_2
                DispatchDetailsComposables.PickupStoreSection(state, composer, h3.j_2.o(1))
                return Unit
            }
            3 -> {
                val state = captured as DispatchDetailsHeaderState
                val composer = first as h3.s_2
                DispatchDetailsComposables.EstimatedTimeCard(state, composer, h3.j_2.o(1))
                return Unit
            }
            4 -> {
                val actions = captured as AppHelpScreenActions
                val composer = first as h3.s_2
                HelpScreens.HelpScreen(actions, composer, h3.j_2.o(1))
                return Unit
            }
            5 -> {
                val state = captured as AppHelpScreenState
                val composer = first as h3.s_2
                val changed = second as Int
                // The gate gets the mask's low bit and whether its two low bits differ from 2:
                // changed = 2 gives (0, false), and changed = 3 gives (1, true). Only a true
                // result draws the bar; otherwise the branch just calls composer.R(). The same
                // gate recurs in cases 7, 9, 11, 14, 18 and 19.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Shows state.title with a back action built from the ic_back drawable and the
                    // toolbar_back string, which calls state.onBack.
                    AppBarComponents.titleBar(
                        state.title,
                        null,
                        AppBarAction(
                            PainterResources.painterResource(
                                com.selnonex.dairyqueen.production.R.drawable.ic_back,
                                0,
                                composer,
                            ),
                            StringResources.stringResource(
                                com.selnonex.dairyqueen.production.R.string.toolbar_back,
                                composer,
                            ),
                            state.onBack,
                            true,
                        ),
                        0L,
                        0.0f,
                        null,
                        null,
                        composer,
                        f4.a_2.`$stable` shl 6,
                        122,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val fragment = captured as RewardsFragment
                val bundle = second as Bundle
                // Only a true flag under IS_REWARD_APPLIED_KEY queues an event; a missing key
                // makes getBoolean return false, so nothing is queued.
                if (bundle.getBoolean("IS_REWARD_APPLIED_KEY")) {
                    val viewModel = fragment.viewModelDelegate.value as RewardsViewModel
                    val events = viewModel.events
                    // Each pass stamps REWARD_APPLIED with a new id from m6.m.j() and offers the
                    // list with the event added via m10.e_2.Z. The loop ends only when events.g
                    // returns true for the snapshot it read, so a failed attempt re-reads
                    // events.value and rebuilds.
                    while (true) {
                        val current = events.value
                        val id = m6.m.j()
                        val event = RewardsEvents.REWARD_APPLIED
                        event.id = id
                        if (events.g(current, m10.e_2.Z(current as List<*>, event))) break
                    }
                }
                return Unit
            }
            7 -> {
                val fragment = captured as DispatchErrorModalFragment
                val composer = first as h3.s_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The dismiss reference is cached in the composer slot. A new one is built and
                    // stored with composer.i0 only when composer.h(fragment) returns true or the
                    // slot still holds h3.o_2.a; otherwise the stored reference is reused.
                    val fragmentChanged = composer.h(fragment)
                    var dismiss = composer.L()
                    if (fragmentChanged || dismiss === h3.o_2.a) {
                        // Bound reference to the fragment's dismiss() with descriptor
                        // "dismiss()V"; the later cast to Function0 lets the dialog call it with
                        // no arguments.
                        val reference = MemberReference(
                            0,
                            fragment,
                            DispatchErrorModalFragment::class.java,
                            "dismiss",
                            "dismiss()V",
                            0,
                            13,
                        )
                        composer.i0(reference)
                        dismiss = reference
                    }
                    DispatchItemsUnavailableDialogs.DispatchItemsUnavailableDialog(
                        (dismiss as KFunction<*>) as Function0<Unit>,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            8 -> {
                val actions = captured as LegalScreenActions
                val composer = first as h3.s_2
                LegalScreens.LegalScreen(actions, composer, h3.j_2.o(1))
                return Unit
            }
            9 -> {
                val tier = captured as LockedTier
                val composer = first as h3.s_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The icon and its content description come from tier.buttonModel, and the
                    // tint is secondaryContent read from DqTheme.LocalColors.
                    val painter = PainterResources.painterResource(tier.buttonModel.iconRes, 0, composer)
                    val tint = (composer.j(DqTheme.LocalColors) as DqColors).secondaryContent
                    e3.m5_2.b(
                        painter,
                        tier.buttonModel.contentDescription,
                        null,
                        tint,
                        composer,
                        f4.a_2.`$stable`,
                        4,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                val state = captured as RewardsHeaderState
                val composer = first as h3.s_2
                ComposeHelpers.renderEntry(state, composer, h3.j_2.o(1))
                return Unit
            }
            11 -> {
                val link = captured as RewardsLinkState
                val composer = first as h3.s_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The link text uses the label style and the color read through e3.p1_2.a; the
                    // ic_carrot_right icon, with a null content description, is drawn after it.
                    val text = link.text
                    val style = (composer.j(DqTheme.LocalTypography) as DqTypography).label
                    e3.sa_2.b(
                        text,
                        null,
                        (composer.j(e3.p1_2.a) as androidx.compose.ui.graphics.w_2).a,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    e3.m5_2.b(
                        PainterResources.painterResource(
                            com.selnonex.dairyqueen.production.R.drawable.ic_carrot_right,
                            0,
                            composer,
                        ),
                        null,
                        null,
                        0L,
                        composer,
                        f4.a_2.`$stable` or 0x30,
                        12,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            12 -> {
                val observer = captured as u3.q_2
                val changes = first as Set<*>
                // pending may hold null, a Set or a List; any other value is passed to h3.u_2.b
                // with the "Unexpected notification" message.
                val pending = observer.b
                // Merges the new change set into whatever is already pending.
                while (true) {
                    val old = pending.get()
                    // With nothing pending the new set is stored as is. A pending Set is combined
                    // with the new one by m10.b_2.j. A pending List is passed with
                    // m10.b_2.i(changes) to m10.e_2.Y.
                    val updated: Any? = if (old == null) {
                        changes
                    } else if (old is Set<*>) {
                        m10.b_2.j(arrayOf<Set<*>>(old, changes))
                    } else if (old is List<*>) {
                        m10.e_2.Y(old, m10.b_2.i(changes))
                    } else {
                        h3.u_2.b("Unexpected notification")
                    }
                    // The inner loop retries the same swap only while pending still holds old.
                    // Once another writer replaces it, control returns to the outer loop, which
                    // recomputes the merge from the newer value rather than overwriting it.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // After a successful swap, observer.a is called with q40.p_2(observer,
                            // 21) only if observer.c() returns true; either way the case returns
                            // Unit.
                            if (observer.c()) {
                                observer.a.invoke(q40.p_2(observer, 21))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            13 -> {
                val delimiters = captured as CharArray
                val text = first as CharSequence
                val startIndex = second as Int
                // A non-negative index from u30.k_2.D becomes (index, 1), so every match has
                // length one; a negative result becomes null. For example, an index of 4 yields
                // (4, 1).
                val index = u30.k_2.D(text, delimiters, startIndex, false)
                return if (index < 0) null else Pair(index, 1)
            }
            14 -> {
                val state = captured as NewGiftCardScreenState
                val composer = first as h3.s_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Same title bar call as case 5, but the title and action come straight from
                    // the gift card state instead of a built back action.
                    AppBarComponents.titleBar(
                        state.toolbarTitle,
                        null,
                        state.toolbarAction,
                        0L,
                        0.0f,
                        null,
                        null,
                        composer,
                        f4.a_2.`$stable` shl 6,
                        122,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            15 -> {
                val state = captured as ScheduleState
                val composer = first as h3.s_2
                ScheduleComposables.ScheduleContent(state, composer, h3.j_2.o(1))
                return Unit
            }
            16 -> {
                val state = captured as PreferencesErrorModalState
                val composer = first as h3.s_2
                PreferencesErrorModals.PreferencesErrorModal(state, composer, h3.j_2.o(1))
                return Unit
            }
            17 -> {
                val state = captured as ScanScreenHeaderState
                val composer = first as h3.s_2
                ScanRewardsComposables.dismissableHeader(state, composer, h3.j_2.o(1))
                return Unit
            }
            18 -> {
                val card = captured as ScanScreenScanForPointsCardState
                val composer = first as h3.s_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The column's modifier wraps the base modifier w3.o_2.b with
                    // IntrinsicSize.Min before the measure policy and node are set up.
                    val intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Min
                    val modifier = w3.o_2.b
                    val columnModifier = androidx.compose.foundation.layout.c_2.m(modifier, intrinsicSize)
                    val measurePolicy = androidx.compose.foundation.layout.v_2.a(
                        androidx.compose.foundation.layout.g_2.c,
                        w3.c_2.n,
                        composer,
                        48,
                    )
                    val keyHash = composer.T
                    // Folds the Long key into an Int by xoring its high 32 bits into the low ones:
                    // for keyHash = 0x1_00000002, 1 xor 2 gives 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = w3.a_2.c(composer, columnModifier)
                    val nodeFactory = t4.h_2.b
                    composer.b0()
                    // When composer.S is true the node comes from nodeFactory via composer.k;
                    // otherwise composer.l0() runs. The h3.j_2 calls that follow hand over the
                    // measure policy, local map, key hash and materialized modifier, each with its
                    // own t4.h_2 entry, before any child is drawn.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, materializedModifier, t4.h_2.d)
                    val header = card.header
                    val subCaption = card.subCaption
                    val caption = card.caption
                    val buttonLabel = card.buttonLabel
                    // The header's semantics block is created once as NoOpAction(18), stored with
                    // composer.i0 and read back from the slot on later passes.
                    var semanticsBlock = composer.L()
                    val empty = h3.o_2.a
                    if (semanticsBlock === empty) {
                        semanticsBlock = NoOpAction(18)
                        composer.i0(semanticsBlock)
                    }
                    ScanRewardsComposables.defaultContent(
                        header,
                        subCaption,
                        caption,
                        buttonLabel,
                        a5.s_2.b(modifier, true, semanticsBlock as Function1<Any?, Unit>),
                        composer,
                        0,
                    )
                    // Children stack in this order: header, Space3, title in headline style,
                    // Space1, description, Space2, optional error, footnote in caption style,
                    // Space2, divider, then the link row.
                    ComposeComponents.PaddedSpacer(Space3, null, null, composer, 6, 6)
                    val title = card.title
                    val typographyLocal = DqTheme.LocalTypography
                    e3.sa_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.j(typographyLocal) as DqTypography).headline,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    ComposeComponents.PaddedSpacer(Space1, null, null, composer, 6, 6)
                    val description = card.description
                    val colorsLocal = DqTheme.LocalColors
                    e3.sa_2.b(
                        description,
                        null,
                        (composer.j(colorsLocal) as DqColors).secondaryContent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.j(typographyLocal) as DqTypography).body,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    ComposeComponents.PaddedSpacer(Space2, null, null, composer, 6, 6)
                    val errorMessage = card.errorMessage
                    // Each branch opens a group under a different key and closes it with p(false),
                    // so the error and no-error shapes stay separate groups.
                    if (errorMessage == null) {
                        composer.X(1268449909)
                        composer.p(false)
                    } else {
                        composer.X(1268449910)
                        // With an error, the message and card.errorCode are shown and an extra
                        // Space2 follows, so the footnote is preceded by Space2 in both shapes.
                        ErrorMessages.ErrorMessage(0, 2, composer, errorMessage, card.errorCode, null)
                        ComposeComponents.PaddedSpacer(Space2, null, null, composer, 6, 6)
                        composer.p(false)
                    }
                    val footnote = card.footnote
                    val footnoteStyle = (composer.j(typographyLocal) as DqTypography).caption
                    e3.sa_2.b(
                        footnote,
                        null,
                        (composer.j(colorsLocal) as DqColors).secondaryContent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        footnoteStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    ComposeComponents.PaddedSpacer(Space2, null, null, composer, 6, 6)
                    val dividerColor = (composer.j(colorsLocal) as DqColors).dividerColor
                    e3.r_2.k(
                        androidx.compose.foundation.layout.h2_2.d(modifier, 1.0f),
                        0.0f,
                        dividerColor,
                        composer,
                        6,
                        2,
                    )
                    val linkTitle = card.linkTitle
                    val linkSubtitle = card.linkSubtitle
                    val onLinkClick = card.onLinkClick
                    // The interaction source comes from the slot, or from a10.a_2.l(composer) when
                    // the slot is empty. It goes to androidx.compose.foundation.e0_2.a together
                    // with an indication built from secondaryContent and card.onLinkClick.
                    // ModifierExt.applyTo then adds Space2.
                    val interactionSource = composer.L()
                    ScanRewardsComposables.titleAndSubtitle(
                        linkTitle,
                        linkSubtitle,
                        ModifierExt.applyTo(
                            androidx.compose.foundation.e0_2.a(
                                modifier,
                                (if (interactionSource === empty) a10.a_2.l(composer) else interactionSource) as androidx.compose.foundation.interaction.InteractionSource,
                                e3.n7.a(0.0f, 3, (composer.j(colorsLocal) as DqColors).secondaryContent, false),
                                false,
                                null,
                                null,
                                onLinkClick,
                                28,
                            ).h(androidx.compose.foundation.layout.h2_2.c),
                            null,
                            Space2,
                            1,
                        ),
                        composer,
                        0,
                    )
                    // Closes the node opened after composer.b0(); unlike the inner error group, it
                    // passes true.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            19 -> {
                val tabs = captured as ScanScreenTabLayoutState
                val composer = first as h3.s_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Draws two rows in fixed order, first tab then second, each with its own
                    // label, selected flag and click handler taken directly from tabs.
                    val isFirstTabSelected = tabs.isFirstTabSelected
                    val onFirstTabClick = tabs.onFirstTabClick
                    ScanRewardsComposables.switchRow(0, composer, tabs.firstTab, onFirstTabClick, null, isFirstTabSelected)
                    val isSecondTabSelected = tabs.isSecondTabSelected
                    val onSecondTabClick = tabs.onSecondTabClick
                    ScanRewardsComposables.switchRow(0, composer, tabs.secondTab, onSecondTabClick, null, isSecondTabSelected)
                } else {
                    composer.R()
                }
                return Unit
            }
            20 -> {
                val source = captured as u2.d_2
                val composer = first as h3.s_2
                // Returns source.b instead of Unit; the read sits inside a group keyed 666084174
                // that is closed with p(false).
                composer.X(666084174)
                val text = source.b
                composer.p(false)
                return text
            }
            21 -> {
                val classification = captured as TextClassification
                val composer = first as h3.s_2
                // Cases 21 and 22 return what w2.r_2.a or w2.r_2.c produce for the text
                // classification or remote action.
                return w2.r_2.a(classification, composer)
            }
            22 -> {
                val action = captured as RemoteAction
                val composer = first as h3.s_2
                return w2.r_2.c(action, composer)
            }
            23 -> {
                val destination = captured as w8.m
                val composer = first as h3.s_2
                DialogDestinationComposables.DialogDestinations(destination, composer, h3.j_2.o(1))
                return Unit
            }
            24 -> {
                val state = captured as CvvRevalidationState
                val composer = first as h3.s_2
                CheckoutComposables.LockedSectionHeader(state, composer, h3.j_2.o(1))
                return Unit
            }
            25 -> {
                val binder = captured as StatementBinder
                val composer = first as h3.s_2
                CheckoutComposables.ShowDetailState(binder, composer, h3.j_2.o(1))
                return Unit
            }
            26 -> {
                val item = captured as PaymentMethodItem
                val composer = first as h3.s_2
                CheckoutComposables.ShowItem(item, composer, h3.j_2.o(1))
                return Unit
            }
            27 -> {
                val state = captured as SelectPaymentContentState
                val composer = first as h3.s_2
                PaymentComposables.MenuSection(state, composer, h3.j_2.o(1))
                return Unit
            }
            28 -> {
                val controller = captured as s1.e_2
                val composer = first as h3.s_2
                // Passes the camera controller to disposeCamera in the same forwarding shape as
                // the other single-call cases.
                CameraComposables.disposeCamera(controller, composer, h3.j_2.o(1))
                return Unit
            }
            else -> {
                // Reached for any caseIndex outside 0 to 28, so such an index fails with
                // ClassCastException here unless captured is a RestaurantFavoriteCardState.
                val card = captured as RestaurantFavoriteCardState
                val composer = first as h3.s_2
                RestaurantCardComposables.RestaurantCardDetails(card, composer, h3.j_2.o(1))
                return Unit
            }
        }
    }
}
