package composables

import android.content.res.Configuration
import app.compose.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.v3_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import app.compose2.j3_2
import app.compose2.n2_2
import app.compose2.s8_2
import h3.c1_2
import h3.k0_2
import h3.o_2
import h3.s_2
import h3.y2_2
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import loyaltyui.PointCost
import models.DefaultTier
import models.PointsTier
import models.UpTo1499
import models.UpTo250
import models.UpTo300
import models.UpTo400
import models.UpTo500
import models.UpTo600
import models.UpTo750
import outlined.ComposerOutlines
import pagerkeys.PageKeyLambda
import pagers.PageCountLambda
import app.rewards.RewardsScreenActions
import app.rewards.RewardsScreenState
import app.rewards.RewardsViewModel
import app.rewards.RewardsViewState
import app.rewards.ui2.AccordionButtonModel
import rewardsui.AvailableRewardsSection
import rewardsui.LockedRewardsSection
import rewardsui.LockedRewardsTier
import app.rewards.ui2.RewardsCardModel
import app.rewards.ui2.RewardsHeaderState
import app.rewards.ui2.RewardsInformationSectionState
import app.rewards.ui2.RewardsLinkState
import app.rewards.ui2.RewardsListState
import app.rewards.ui2.RewardsScanFloatingActionButtonState
import rewardsui.SelectRewardAction
import app.rewards.ui2.ToggleStateAction
import scan.RewardsEmpty
import scan.RewardsLoaded
import scan.RewardsLoading
import app.rewards3.ScanScreenKt
import scan.ScanScreenModel
import scan.ScanViewState
import scanui.EmptyPage
import scanui.LoadingPage
import scanui.RewardCardPage
import scanui.ScanCards
import scanui.ScanForPointsPage
import app.rewards4.ScanScreenHeaderState
import app.rewards4.ScanScreenNoAvailableRewardsState
import app.rewards4.ScanScreenRewardCardState
import app.rewards4.ScanScreenTabLayoutState
import app.rewards4.ScanTab
import app.dashboard.TabSelectionHandler
import theme.BrandColorScheme
import theme.ThemeProvider
import u30.k_2
import ui.RewardsScreenKt
import app.ui.deals.f9
import app.ui.deals.o7_2
import app.ui.deals.u8_2

/*
 * Cut verbatim from ScreenContentLambda.kt (hmerged): app bodies that nothing constructs (the only caller,
 * CheckoutContactInfoLambda, builds classId 1): 0 (labeled item), 3 (rewards screen over RewardsViewModel),
 * else/4 (scan screen, with its typed ScanViewState constructor). They need ScanViewState, RewardsScreenKt,
 * ScanScreenKt and other names defined nowhere. Stays out of the build (pending-new.txt).
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments are stored out of order: goBack goes to fourth, viewRewardDetails to second and
     * viewScanReceipt to third, matching the casts in the else branch. classId 4 selects that
     * branch.
     */
    constructor(
        state: ScanViewState,
        goBack: Function0<*>,
        viewRewardDetails: Function1<*, *>,
        viewScanReceipt: Function0<*>,
    ) : this(state, viewRewardDetails, viewScanReceipt, goBack, 4)

    /**
     * Each branch casts the fields and parameters to the types its body expects, so a classId
     * paired with the wrong field set fails with ClassCastException. p1 is read only by branches 0
     * and 2, and p3 only by branches 0 and 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = o_2.a
        when (classId) {
            0 -> {
                val labelProvider = first as Function2<Any?, Any?, Any?>
                val content = third as Function3<Any?, Any?, Any?, Any?>
                val onClick = fourth as Function0<Any?>
                val itemState = p1 as LabeledItemState
                val composer = p2 as s_2
                var changed = p3 as Int
                // When bits 1–2 of changed are both clear, one of them is set from
                // composer.f(itemState): 2 when it returns false, 4 when it returns true.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(itemState)) 2 else 4
                }
                // Worked values for the second argument: changed = 0x12 gives 0x12 and 0x13 = 18,
                // so false; changed = 0x14 gives 0x10, so true. When O returns false, nothing is
                // built and only R() runs.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val label = labelProvider.invoke(composer, 0) as String
                    if (k_2.E(label)) {
                        i2.a_2.c("Label must not be blank")
                    }
                    // (changed shl 9) and 0x1c00 keeps bits 1–3 of changed and moves them up to
                    // bits 10–12. For example, changed = 4 gives 0x800.
                    LabeledItem.INSTANCE.Content(label, true, itemState, content, onClick, composer, (changed shl 9) and 0x1c00)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val actions = first as RewardsScreenActions
                val eventsState = second as y2_2
                val viewModel = third as RewardsViewModel
                val viewStateHolder: y2_2 = fourth as c1_2
                val composer = p2 as s_2
                // A null view state throws NullPointerException here.
                val viewState = (viewStateHolder.value as RewardsViewState?)!!
                val scrollState = android.support.v4.media.session.a_2.c(composer)
                val headerOffset = scrollState.b as a50.e_2
                // -256 is passed to headerOffset.d on every run, before progress is read from
                // headerOffset.c().
                headerOffset.d(-256.0f)
                val screenWidth = (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp.toFloat()
                val isLoading = viewState.isLoading
                val points = viewState.points
                val progress = headerOffset.c()
                val pointsLabel = u8_2.g(R.string.rewards_available_dq_points, composer)
                // Locale.ROOT keeps uppercase() independent of the device language, so letters
                // such as 'i' are not mapped by locale-specific rules like the Turkish dotted I.
                val locale = Locale.ROOT
                val pointsTitle = pointsLabel.uppercase(locale)
                val header = RewardsHeaderState(progress, points, pointsTitle)
                val title = viewState.title
                val subtitle = viewState.subtitle
                var imageUrl = viewState.imageUrl
                val rewardsDescription = u8_2.g(R.string.content_description_dq_rewards, composer)
                // A null URL and an empty URL both become null, so later code has a single "no
                // image" case.
                if (imageUrl == null || imageUrl.length <= 0) {
                    imageUrl = null
                }
                val information = RewardsInformationSectionState(title, subtitle, rewardsDescription, imageUrl)
                val onScanClick = actions.onScanClick
                val scanLabel = u8_2.g(R.string.rewards_scan, composer).uppercase(locale)
                val scanButton = RewardsScanFloatingActionButtonState(scanLabel, onScanClick)
                val onFindLocationClick = actions.onFindLocationClick
                val onRewardsHistoryClick = actions.onRewardsHistoryClick
                val onAboutRewardsClick = actions.onAboutRewardsClick
                val findLocationLabel = u8_2.g(R.string.rewards_find_a_participating_location, composer)
                val findLocationLink = RewardsLinkState(findLocationLabel, onFindLocationClick, false)
                val historyLabel = u8_2.g(R.string.rewards_dq_rewards_history, composer)
                val historyLink = RewardsLinkState(historyLabel, onRewardsHistoryClick, false)
                val aboutLabel = u8_2.g(R.string.rewards_about_dq_rewards, composer)
                // Only the last link, for the about screen, passes true as its third argument.
                val links = arrayOf(findLocationLink, historyLink, RewardsLinkState(aboutLabel, onAboutRewardsClick, true))
                val linkList = y30.g_2.c.e(f9.a(links))
                val availableRewards = viewState.availableRewards
                val unavailableRewards = viewState.unavailableRewards
                val selectedReward = viewState.selectedReward
                // viewState is not read inside let, so the result is always
                // actions.onSelectReward.
                val onSelectReward = viewState.let { actions.onSelectReward }
                val pointsTiers = viewState.pointsTiers
                // Both accordion states start expanded (true). They have no key, so they are
                // created only when L returns the empty marker.
                var rememberedAvailableExpanded = composer.L()
                if (rememberedAvailableExpanded === empty) {
                    rememberedAvailableExpanded = androidx.compose.runtime.d_2.j(true)
                    composer.i0(rememberedAvailableExpanded)
                }
                val availableExpandedState = rememberedAvailableExpanded as c1_2
                var rememberedLockedExpanded = composer.L()
                if (rememberedLockedExpanded === empty) {
                    rememberedLockedExpanded = androidx.compose.runtime.d_2.j(true)
                    composer.i0(rememberedLockedExpanded)
                }
                val lockedExpandedState = rememberedLockedExpanded as c1_2
                val noRewardsTitle = u8_2.g(R.string.rewards_no_rewards_available, composer).uppercase(locale)
                val orderMore = u8_2.g(R.string.rewards_order_more_delicious_food, composer)
                val availableTitle = u8_2.h(R.string.rewards_available, arrayOf<Any?>(availableRewards.size), composer)
                val availableExpanded = availableExpandedState.value as Boolean
                var availableToggle = composer.L()
                if (availableToggle === empty) {
                    availableToggle = n2_2(availableExpandedState, 29)
                    composer.i0(availableToggle)
                }
                val onAvailableArrowClick = availableToggle as Function0<Unit>
                // r5.f_2.a against 600 and then 764 picks 2, 3 or 4 columns. The locked section
                // repeats the same thresholds, so change both together.
                val narrowWidth = 600f
                val availableColumns: Int
                if (r5.f_2.a(screenWidth, narrowWidth) < 0) {
                    availableColumns = 2
                } else {
                    availableColumns = if (r5.f_2.a(screenWidth, 764f) < 0) 3 else 4
                }
                // With no available rewards the section is null rather than an empty section.
                val availableSection: AvailableRewardsSection?
                if (!availableRewards.isEmpty()) {
                    composer.X(-1951409982)
                    val sectionTitle = availableTitle.uppercase(locale)
                    val arrow: AccordionButtonModel
                    if (availableExpanded) {
                        composer.X(-364043823)
                        val arrowDescription = u8_2.g(R.string.rewards_arrow_up_content_desc, composer)
                        arrow = AccordionButtonModel(R.drawable.ic_caret_up, arrowDescription)
                        composer.p(false)
                    } else {
                        composer.X(-363827443)
                        val arrowDescription = u8_2.g(R.string.rewards_arrow_down_content_desc, composer)
                        arrow = AccordionButtonModel(R.drawable.ic_caret_down, arrowDescription)
                        composer.p(false)
                    }
                    val cards = ArrayList<Any?>(m10.b_2.d(availableRewards, 10))
                    for (redeemable in availableRewards as Iterable<Redeemable>) {
                        val rewardPoints = redeemable.points
                        val pointCost = redeemable.pointCost
                        val cardPoints = u8_2.h(R.string.rewards_s_points, arrayOf<Any?>(rewardPoints), composer)
                        // The select callback is keyed on both the action and the reward, so each
                        // card keeps its own callback. `or` evaluates both checks every time.
                        val selectChanged = composer.f(onSelectReward) or composer.h(redeemable)
                        var onSelect = composer.L()
                        if (selectChanged || onSelect === empty) {
                            onSelect = SelectRewardAction(onSelectReward, redeemable, 0)
                            composer.i0(onSelect)
                        }
                        // Rewards with PointCost.NONE show the blue-background logo, and any other
                        // cost shows the default menu image.
                        val image = if (pointCost != PointCost.NONE) R.drawable.ic_menu_default else R.drawable.img_logo_blue_bg
                        val colorsLocal = ThemeProvider.LocalColors
                        val cardColor = (composer.j(colorsLocal) as BrandColorScheme).surface
                        // With no selected reward the id is compared against null, so a card
                        // counts as selected only if its own id is null.
                        val isSelected = redeemable.id == selectedReward?.id
                        val contentColor = (composer.j(colorsLocal) as BrandColorScheme).onSurface
                        val badge = android.support.v4.media.session.a_2.a(pointCost, composer)
                        // Available cards use surface colours and alpha 1.0 and can be selected.
                        // Locked cards below use disabled colours and alpha 0.7, and are never
                        // selected.
                        cards.add(
                            RewardsCardModel(
                                redeemable, cardPoints, onSelect as Function0<Unit>, image, cardColor, isSelected, 1.0f,
                                contentColor, badge
                            )
                        )
                    }
                    availableSection = AvailableRewardsSection(
                        sectionTitle, availableExpanded, onAvailableArrowClick, arrow, cards, availableColumns
                    )
                    composer.p(false)
                } else {
                    composer.X(-362577152)
                    composer.p(false)
                    availableSection = null
                }
                val lockedTitle = u8_2.h(R.string.rewards_locked, arrayOf<Any?>(unavailableRewards.size), composer)
                val lockedExpanded = lockedExpandedState.value as Boolean
                // The order of tiers on screen follows pointsTiers, not the order of
                // unavailableRewards.
                val tierPoints = ArrayList<Number>(m10.b_2.d(pointsTiers, 10))
                for (tier in pointsTiers as Iterable<PointsTier>) {
                    tierPoints.add(tier.points)
                }
                var lockedToggle = composer.L()
                if (lockedToggle === empty) {
                    lockedToggle = ToggleStateAction(lockedExpandedState, 0)
                    composer.i0(lockedToggle)
                }
                val onLockedArrowClick = lockedToggle as Function0<Unit>
                val lockedColumns = if (r5.f_2.a(screenWidth, narrowWidth) < 0) 2
                else if (r5.f_2.a(screenWidth, 764f) < 0) 3 else 4
                val lockedSection: LockedRewardsSection?
                if (!unavailableRewards.isEmpty()) {
                    composer.X(95820167)
                    val sectionTitle = lockedTitle.uppercase(Locale.ROOT)
                    val arrow: AccordionButtonModel
                    if (lockedExpanded) {
                        composer.X(-1324433462)
                        val arrowDescription = u8_2.g(R.string.rewards_arrow_up_content_desc, composer)
                        arrow = AccordionButtonModel(R.drawable.ic_caret_up, arrowDescription)
                        composer.p(false)
                    } else {
                        composer.X(-1324217082)
                        val arrowDescription = u8_2.g(R.string.rewards_arrow_down_content_desc, composer)
                        arrow = AccordionButtonModel(R.drawable.ic_caret_down, arrowDescription)
                        composer.p(false)
                    }
                    val tiers = ArrayList<Any?>()
                    // Each locked reward is mapped to a bucket by cost and kept under a tier only
                    // when that bucket's points equal the tier's value. A reward whose bucket
                    // matches no entry in pointsTiers appears in no tier. Every tier scans all
                    // unavailable rewards.
                    for (number in tierPoints) {
                        val tierValue = number.toInt()
                        val tierRewards = ArrayList<Redeemable>()
                        val iterator = unavailableRewards.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next()
                            val cost = (candidate as Redeemable).points
                            // Tier whose points range contains the reward's cost.
                            val tier: PointsTier
                            // Buckets are closed ranges: 0–250, 251–300, 301–400, 401–500,
                            // 501–600, 601–750 and 751–1499. A negative cost, or one of 1500 or
                            // more, falls to DefaultTier. For example, 300 maps to UpTo300 and 301
                            // maps to UpTo400.
                            if (cost >= 0 && cost < 251) {
                                tier = UpTo250.INSTANCE
                            } else {
                                tier = if (251 <= cost && cost < 301) UpTo300.INSTANCE
                                else if (301 <= cost && cost < 401) UpTo400.INSTANCE
                                else if (401 <= cost && cost < 501) UpTo500.INSTANCE
                                else if (501 <= cost && cost < 601) UpTo600.INSTANCE
                                else if (601 <= cost && cost < 751) UpTo750.INSTANCE
                                else if (751 <= cost && cost < 1500) UpTo1499.INSTANCE
                                else DefaultTier.INSTANCE
                            }
                            if (tier.points == tierValue) {
                                tierRewards.add(candidate)
                            }
                        }
                        val group: LockedRewardsTier?
                        if (tierRewards.isEmpty()) {
                            composer.X(1964075795)
                            composer.p(false)
                            group = null
                        } else {
                            composer.X(1964156829)
                            val lowestIterator = tierRewards.iterator()
                            if (!lowestIterator.hasNext()) {
                                throw NoSuchElementException()
                            }
                            var lowest = lowestIterator.next().points
                            while (lowestIterator.hasNext()) {
                                val next = lowestIterator.next().points
                                if (lowest > next) {
                                    lowest = next
                                }
                            }
                            // This is the number of points still missing for the cheapest reward
                            // in the tier. For example, cheapest 400 and points 350 gives 50. It
                            // is zero or negative when points already cover that reward.
                            val pointsToUnlock = lowest - points
                            val minIterator = tierRewards.iterator()
                            if (!minIterator.hasNext()) {
                                throw NoSuchElementException()
                            }
                            var rangeMin = minIterator.next().points
                            while (minIterator.hasNext()) {
                                val next = minIterator.next().points
                                if (rangeMin > next) {
                                    rangeMin = next
                                }
                            }
                            val maxIterator = tierRewards.iterator()
                            if (!maxIterator.hasNext()) {
                                throw NoSuchElementException()
                            }
                            var rangeMax = maxIterator.next().points
                            while (maxIterator.hasNext()) {
                                val next = maxIterator.next().points
                                if (rangeMax < next) {
                                    rangeMax = next
                                }
                            }
                            // A single cost shows one number, for example "400". Mixed costs show
                            // the span, for example "301 - 400".
                            val rangeLabel = u8_2.h(
                                R.string.rewards_s_points,
                                arrayOf<Any?>(if (rangeMin == rangeMax) rangeMin.toString() else "$rangeMin - $rangeMax"),
                                composer
                            )
                            composer.X(896246655)
                            val lockedCards = ArrayList<Any?>(m10.b_2.d(tierRewards, 10))
                            for (redeemable in tierRewards) {
                                val rewardPoints = redeemable.points
                                val pointCost = redeemable.pointCost
                                val cardPoints = u8_2.h(R.string.rewards_s_points, arrayOf<Any?>(rewardPoints), composer)
                                val selectChanged = composer.f(onSelectReward) or composer.h(redeemable)
                                var onSelect = composer.L()
                                if (selectChanged || onSelect === empty) {
                                    onSelect = SelectRewardAction(onSelectReward, redeemable, 1)
                                    composer.i0(onSelect)
                                }
                                val image = if (pointCost != PointCost.NONE) R.drawable.ic_menu_default
                                else R.drawable.img_logo_blue_bg
                                val colorsLocal = ThemeProvider.LocalColors
                                val cardColor = (composer.j(colorsLocal) as BrandColorScheme).surfaceDisabled
                                val contentColor = (composer.j(colorsLocal) as BrandColorScheme).onSurfaceDisabled
                                val badge = android.support.v4.media.session.a_2.a(pointCost, composer)
                                lockedCards.add(
                                    RewardsCardModel(
                                        redeemable, cardPoints, onSelect as Function0<Unit>, image, cardColor, false, 0.7f,
                                        contentColor, badge
                                    )
                                )
                            }
                            composer.p(false)
                            val unlockText: String
                            // Exactly one point uses the singular string. Every other value,
                            // including zero and negatives, uses the plural string with the
                            // number.
                            if (pointsToUnlock == 1) {
                                unlockText = ComposerOutlines.groupedString(
                                    composer, 1964898194, R.string.rewards_point_to_unlock, composer, false
                                )
                            } else {
                                composer.X(1965012801)
                                unlockText = u8_2.h(R.string.rewards_points_to_unlock, arrayOf<Any?>(pointsToUnlock), composer)
                                composer.p(false)
                            }
                            group = LockedRewardsTier(tierValue, rangeLabel, lockedCards, unlockText)
                            composer.p(false)
                        }
                        if (group != null) {
                            tiers.add(group)
                        }
                    }
                    lockedSection = LockedRewardsSection(sectionTitle, lockedExpanded, onLockedArrowClick, arrow, tiers, lockedColumns)
                    composer.p(false)
                } else {
                    composer.X(-1322554119)
                    composer.p(false)
                    lockedSection = null
                }
                // Either section may be null. noRewardsTitle and orderMore are passed alongside
                // them.
                val listState = RewardsListState(noRewardsTitle, orderMore, availableSection, lockedSection)
                val rememberedSnackbar = composer.L()
                val snackbarHostState = (if (rememberedSnackbar === empty) p0_2.C(composer) else rememberedSnackbar) as s8_2
                val screenState = RewardsScreenState(
                    scrollState, isLoading, header, information, scanButton, linkList, listState, snackbarHostState
                )
                val appliedMessage = u8_2.g(R.string.rewards_we_ve_applied_your_reward, composer)
                val dismissLabel = u8_2.g(R.string.widget_dismiss, composer).uppercase(Locale.ROOT)
                val events = eventsState.value as List<*>
                // The events handler is rebuilt when any of these six inputs changes. `or`
                // evaluates all six checks.
                val effectChanged = composer.f(eventsState) or composer.h(screenState) or composer.f(appliedMessage) or
                    composer.f(dismissLabel) or composer.h(viewModel) or composer.f(actions)
                var eventsEffect = composer.L()
                if (effectChanged || eventsEffect === empty) {
                    val handler = v3_2(screenState, appliedMessage, dismissLabel, viewModel, actions, eventsState, null, 8)
                    composer.i0(handler)
                    eventsEffect = handler
                }
                k0_2.d(composer, events, eventsEffect as Function2<Any?, Any?, Any?>)
                RewardsScreenKt.RewardsScreen(screenState, composer, 0)
                return Unit
            }
            else -> {
                // A null scan state throws NullPointerException here.
                val state = (first as ScanViewState?)!!
                val goBack = fourth as Function0<Unit>
                val viewRewardDetails = second as Function1<Any?, Unit>
                val viewScanReceipt = third as Function0<Unit>
                val composer = p2 as s_2
                val scanCard = ScanCards.scanForPointsCard(state.loyaltyId, state.qrCode, viewScanReceipt, composer)
                val scanTitle = u8_2.g(R.string.scan_scan, composer)
                val closeLabel = u8_2.g(R.string.widget_close, composer)
                val header = ScanScreenHeaderState(scanTitle, closeLabel, goBack)
                val rewardsState = state.rewardsState
                // The coroutine scope has no key. It is created from EmptyCoroutineContext only
                // when L returns the empty marker.
                var rememberedScope = composer.L()
                if (rememberedScope === empty) {
                    rememberedScope = k0_2.h(EmptyCoroutineContext, composer)
                    composer.i0(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                // 0 and 0x3fe is always 0, so shiftedFlags below is always 0 as well.
                val flags = 0 and 0x3fe
                composer.X(-181816327)
                val builder = m10.b_2.e()
                // ScanForPointsPage is always added first, whatever rewardsState holds.
                builder.add(ScanForPointsPage(scanCard))
                val isLoaded = rewardsState is RewardsLoaded
                val emptyRewards = RewardsEmpty.INSTANCE
                val loadingRewards = RewardsLoading.INSTANCE
                // After that first page comes exactly one of the following: one RewardCardPage per
                // loaded reward, a single LoadingPage, or a single EmptyPage. Any other
                // rewardsState throws through groupedNoWhenBranch.
                if (isLoaded) {
                    composer.X(-1552451089)
                    val rewards = (rewardsState as RewardsLoaded).rewards
                    val rewardPages = ArrayList<Any?>(m10.b_2.d(rewards, 10))
                    for (redeemable in rewards as Iterable<Redeemable>) {
                        val shiftedFlags = flags shr 3
                        val pointsLabel = u8_2.h(R.string.rewards_pts_reward, arrayOf<Any?>(redeemable.points), composer)
                        val name = redeemable.name
                        val badge = android.support.v4.media.session.a_2.a(redeemable.pointCost, composer)
                        val locale = Locale.ROOT
                        val pointsTitle = pointsLabel.uppercase(locale)
                        val starDescription = u8_2.g(R.string.content_description_rewards_star_icon, composer)
                        val description = redeemable.description
                        val imageUrl = redeemable.imageUrl
                        val barcodeLabel = u8_2.g(R.string.scan_barcode, composer)
                        val viewDetailsLabel = u8_2.g(R.string.scan_view_details, composer).uppercase(locale)
                        // With shiftedFlags = 0, (0 and 0x70) xor 0x30 = 48 > 32, and (0 and 0x30)
                        // == 32 is false. The test therefore reduces to
                        // composer.f(viewRewardDetails) or composer.h(redeemable).
                        val detailsChanged = (((shiftedFlags and 0x70) xor 0x30) > 32 && composer.f(viewRewardDetails) ||
                            (shiftedFlags and 0x30) == 32) or composer.h(redeemable)
                        var onViewDetails = composer.L()
                        if (detailsChanged || onViewDetails === empty) {
                            onViewDetails = SelectRewardAction(viewRewardDetails, redeemable, 2)
                            composer.i0(onViewDetails)
                        }
                        val card = ScanScreenRewardCardState(
                            name, badge, pointsTitle, starDescription, description, imageUrl, barcodeLabel,
                            viewDetailsLabel, onViewDetails as Function0<Unit>
                        )
                        rewardPages.add(RewardCardPage(card))
                    }
                    builder.addAll(rewardPages)
                    composer.p(false)
                } else if (rewardsState == loadingRewards) {
                    composer.X(-1712637326)
                    composer.p(false)
                    builder.add(LoadingPage.INSTANCE)
                } else {
                    if (rewardsState != emptyRewards) {
                        throw ComposerOutlines.groupedNoWhenBranch(-1712649200, composer, false)
                    }
                    composer.X(-1712634547)
                    composer.p(false)
                    builder.add(EmptyPage.INSTANCE)
                }
                val builtPages = m10.b_2.c(builder)
                composer.p(false)
                val pages = o7_2.c(builtPages)
                // The pageCount and pageKey lambdas are both keyed on pages, so a new pages value
                // replaces both.
                val pagesChanged = composer.f(pages)
                var pageCount = composer.L()
                if (pagesChanged || pageCount === empty) {
                    pageCount = PageCountLambda(pages, 11)
                    composer.i0(pageCount)
                }
                val pagerState = n2.b0_2.b(pageCount as Function0<Any?>, composer, 0, 3)
                val pagesChangedForKey = composer.f(pages)
                var pageKey = composer.L()
                if (pagesChangedForKey || pageKey === empty) {
                    pageKey = PageKeyLambda(pages, 27)
                    composer.i0(pageKey)
                }
                val pageKeyProvider = pageKey as Function1<Any?, Any?>
                // The tab handler is rebuilt when either the pager state or the coroutine scope
                // changes.
                val selectionChanged = composer.f(pagerState) or composer.h(coroutineScope)
                var tabSelection = composer.L()
                if (selectionChanged || tabSelection === empty) {
                    tabSelection = TabSelectionHandler(pagerState, coroutineScope)
                    composer.i0(tabSelection)
                }
                val onTabSelected = tabSelection as Function1<Any?, Any?>
                val redeemTitle: String
                // Only a loaded state appends " (n)" with the reward count, for example " (3)".
                // Loading and empty states show the plain string, and any other state throws.
                if (isLoaded) {
                    composer.X(452257830)
                    val rewards = (rewardsState as RewardsLoaded).rewards as Collection<*>
                    redeemTitle = u8_2.g(R.string.scan_scan_to_redeem, composer) + " (" + rewards.size + ")"
                    composer.p(false)
                } else {
                    if (rewardsState != loadingRewards && rewardsState != emptyRewards) {
                        throw ComposerOutlines.groupedNoWhenBranch(1954249555, composer, false)
                    }
                    redeemTitle = ComposerOutlines.groupedString(
                        composer, 1954259035, R.string.scan_scan_to_redeem, composer, false
                    )
                }
                // The selected tab is ScanForPoints exactly when pagerState.d.c() returns 0,
                // matching the position of the ScanForPointsPage added first. Every other value
                // selects ScanToRedeem.
                val selectedTab = if (pagerState.d.c() == 0) ScanTab.ScanForPoints else ScanTab.ScanToRedeem
                val scanForPointsLabel = u8_2.g(R.string.scan_scan_for_points, composer)
                val locale = Locale.ROOT
                val scanForPointsTitle = scanForPointsLabel.uppercase(locale)
                val redeemTabTitle = redeemTitle.uppercase(locale)
                val scanHint = u8_2.g(R.string.scan_scan_your_code_at_the_register, composer)
                val scanForPointsChanged = composer.f(onTabSelected)
                var onScanForPoints = composer.L()
                if (scanForPointsChanged || onScanForPoints === empty) {
                    onScanForPoints = j3_2(7, onTabSelected)
                    composer.i0(onScanForPoints)
                }
                val scanForPointsClick = onScanForPoints as Function0<Unit>
                val scanToRedeemChanged = composer.f(onTabSelected)
                var onScanToRedeem = composer.L()
                if (scanToRedeemChanged || onScanToRedeem === empty) {
                    onScanToRedeem = j3_2(8, onTabSelected)
                    composer.i0(onScanToRedeem)
                }
                val scanToRedeemClick = onScanToRedeem as Function0<Unit>
                val tabLayout = ScanScreenTabLayoutState(
                    selectedTab, pagerState, pageKeyProvider, scanForPointsTitle, scanForPointsClick, redeemTabTitle,
                    scanToRedeemClick, scanHint
                )
                val noRewardsTitle = u8_2.g(R.string.rewards_no_available_rewards, composer).uppercase(Locale.ROOT)
                val orderMore = u8_2.g(R.string.scan_order_more_delicious_food, composer)
                val starDescription = u8_2.g(R.string.content_description_rewards_star_icon, composer)
                val noRewards = ScanScreenNoAvailableRewardsState(noRewardsTitle, orderMore, starDescription)
                ScanScreenKt.ScanScreen(ScanScreenModel(header, tabLayout, noRewards), composer, 0)
                return Unit
            }
        }
    }
}
