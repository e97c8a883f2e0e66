/*
 * Turns the view model's current deals screen state into UI and shows either the guest sign-up
 * screen or the signed-in deals list. It first handles pending view-model events in a side effect.
 * It then maps the state into a DealsUiState, using resource strings as fallbacks where the state
 * has no text. Guests get a GuestDealsUiState with up to two bullets. Signed-in users get a
 * SignedinDealsUiState with a rewards banner, a header, the deal cards and an optional active-deal
 * timer. Both branches carry the same listState value.
 */
package deals

import android.support.v4.media.session.a_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.deals.list.DealsViewModel
import com.selnonex.dairyqueen.production.R
import app.ui.deals.DealsUiState
import dealscommon.dealPointsCost
import dealsui.AppliedDealTimerUiState
import dealsui.BulletState
import dealsui.DealUiState
import dealsui.DealsGuestScreen
import dealsui.DealsListSection
import dealsui.GuestContent
import app.deals2.GuestDealsUiState
import dealsui.HeaderDealsUiState
import dealsui.RewardsBanner
import dealsui.SignedinDealsUiState
import dealtimer.AppliedDealTimerState
import kotlinx.collections.immutable.toImmutableList

@Composable
fun AnimatedVisibilityScope.DealsAnimatedContent(
    viewDeal: (Redeemable) -> Unit,
    viewActiveRedeemedDealBarcode: () -> Unit,
    viewModel: DealsViewModel,
    onSignInSignUp: () -> Unit,
    selectedDealState: State<DealsScreenState?>,
    dealsEvents: State<List<DealsViewModel.Event>>,
) {
    // The `!!` depends on the caller composing this only while the state is non-null, as
    // DealsScreen does through its AnimatedVisibility condition.
    val selectedDeal = selectedDealState.value!!
    val vmEvents = dealsEvents.value
    val onSelectDeal = viewModel::selectDeal
    val markEventHandled = viewModel::markEventHandled
    val appliedDealName = selectedDeal.appliedDealName
    val listState = a_2.c()
    listState.b.setOffset(-200f)

    // Keyed on the event list, so the effect restarts whenever the view model publishes a new
    // list. ViewDeal events open that deal, other event types are ignored, and every event is then
    // marked handled so the view model can drop it.
    LaunchedEffect(vmEvents) {
        vmEvents.forEach { event ->
            when (event) {
                is DealsViewModel.Event.ViewDeal -> viewDeal(event.deal)
                else -> Unit
            }
            markEventHandled(event)
        }
    }

    val uiState: DealsUiState =
        if (selectedDeal.isGuest) {
            val guestContent = selectedDeal.guestContent
            val title = guestContent?.headerTitle
            val headerImage = guestContent?.headerImage
            val bulletListTitle = guestContent?.bulletListTitle
            val bullets =
                buildList {
                    // A bullet is added only when its image or its description is present. The
                    // list therefore holds zero to two entries; for example, bullet 1 all null and
                    // bullet 2 with only a description gives a one-item list.
                    if (guestContent?.bullet1Image != null || guestContent?.bullet1Description != null) {
                        add(
                            BulletState(
                                guestContent?.bullet1Image,
                                guestContent?.bullet1Description,
                            ),
                        )
                    }
                    if (guestContent?.bullet2Image != null || guestContent?.bullet2Description != null) {
                        add(
                            BulletState(
                                guestContent?.bullet2Image,
                                guestContent?.bullet2Description,
                            ),
                        )
                    }
                }
            // A missing header title falls back to the resource title, while the header image and
            // bullet list title stay null when absent.
            GuestDealsUiState(
                GuestContent(
                    title ?: stringResource(R.string.deals_guest_title),
                    onSignInSignUp,
                    stringResource(R.string.deals_guest_sign_in),
                    R.drawable.img_dq_rewards_horizontal_rebrand,
                    stringResource(R.string.content_description_dq_rewards),
                    headerImage,
                    bullets.toImmutableList(),
                    bulletListTitle,
                ),
                listState,
            )
        } else {
            val loading = selectedDeal.loading
            val bannerTitle = selectedDeal.bannerTitle
            val bannerSubtitle = selectedDeal.bannerSubtitle
            val rewardsContentDescription = stringResource(R.string.content_description_dq_rewards)
            val rewardsBanner =
                remember(bannerTitle, bannerSubtitle, rewardsContentDescription) {
                    RewardsBanner(bannerTitle, bannerSubtitle, rewardsContentDescription)
                }
            // An empty applied-deal name is turned into null, so the UI treats "" the same as
            // having no applied deal name.
            val appliedDealTitle = appliedDealName?.takeIf { it.isNotEmpty() }
            val appliedDeal = selectedDeal.appliedDeal
            val appliedText = stringResource(id = R.string.deals_applied)
            val deals =
                selectedDeal.deals.map { deal ->
                    DealUiState(
                        deal.reference,
                        deal.name,
                        deal.formattedExpirationDate?.let {
                            // The expiry label is built only when the deal has a formatted date;
                            // otherwise the card gets null.
                            stringResource(id = R.string.deals_expires_prefix, it)
                        },
                        dealPointsCost(deal),
                        deal.imageUrl,
                        deal.reference == appliedDeal?.reference,
                        appliedText,
                        a_2.a(deal.productCategory),
                    )
                }
            val dealsSection = DealsListSection(onSelectDeal, deals.toImmutableList())
            val headerTitle = selectedDeal.headerTitle
            val headerDescription = selectedDeal.headerDescription
            val iconContentDescription = stringResource(R.string.content_description_deal_icon)
            val notAvailable = stringResource(R.string.deals_not_available)
            val checkBack = stringResource(R.string.deals_check_back)
            // Title and description fall back independently, so a missing title shows "not
            // available" even when a description is present.
            val headerSection =
                HeaderDealsUiState(
                    iconContentDescription,
                    headerTitle ?: notAvailable,
                    headerDescription ?: checkBack,
                )
            val appliedDealTimerUiState =
                when (val appliedDealTimer = selectedDeal.appliedDealTimer) {
                    // Only a running Timer produces timer UI; Loading and NoAppliedDeal both leave
                    // the timer section null.
                    AppliedDealTimerState.Loading -> null
                    is AppliedDealTimerState.NoAppliedDeal -> null
                    is AppliedDealTimerState.Timer ->
                        AppliedDealTimerUiState(
                            appliedDealTimer.displayTime,
                            stringResource(id = R.string.deals_your_active_deal),
                            stringResource(id = R.string.deals_expires_in),
                            viewActiveRedeemedDealBarcode,
                            appliedDealTimer.isUnderOneMinute,
                        )
                }
            SignedinDealsUiState(
                loading,
                rewardsBanner,
                appliedDealTitle,
                dealsSection,
                appliedDealTimerUiState,
                headerSection,
                listState,
            )
        }

    // Each built state picks its own screen. The guest screen gets only the guest content and null
    // as its second argument, not the list state.
    when (uiState) {
        is GuestDealsUiState -> {
            DealsGuestScreen(uiState.content, null)
        }
        is SignedinDealsUiState -> {
            DealsList(dealsUiState = uiState)
        }
    }
}
