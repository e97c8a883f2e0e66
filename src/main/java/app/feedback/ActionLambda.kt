/*
 * Packs many different two-argument callbacks into one Function2 class. The integer value picks a
 * branch in invoke, and first and second carry the objects that branch needs. Most branches cast
 * that pair and pass it, with p1, to a named function, sometimes only after a check on the low
 * bits of p2. Case 1 instead moves a float reference by the amount a scroll callback consumes, and
 * case 24 fills an array slot from p2. Callers must pair each value with objects of the types its
 * branch casts to.
 */
package app.feedback

import android.content.Context
import app.checkout.delivery.DeliveryInfoContentState
import app.checkout.delivery.DeliveryTipState
import app.checkout.delivery.renderState
import app.checkout.delivery.renderTwoLines
import app.checkout3.CheckoutContent
import app.checkout3.CheckoutScreenViewState
import app.compose3.SwipeableStateCard
import app.compose3.TextActionButton
import app.dinein.DineInScreen
import app.dinein2.DineInPatioButtonState
import app.dinein.patio.DineInPatioViewState
import app.dinein.patio.renderButtons
import app.dinein2.DineInLocationState
import app.location2.LocationPickupOnly
import app.location2.LocationWithDispatch
import app.navigation4.AccountNavigator
import app.orders2.OrderCard
import app.orders2.RecentOrderListItemViewState
import app.orders2.RecentOrdersScaffold
import app.orders2.RecentOrdersView
import app.rewards.RewardsScreenActions
import app.rewards.RewardsViewModel
import app.rewards.items.RewardsItemActions
import app.rewards.items.RewardsItemState
import app.rewards.screen.showRewardsScreen
import app.rewards.ui.CodeCardContent
import app.rewards.ui.PointsLabel
import app.rewards.ui.RewardDetailScreen
import app.rewards.ui.RewardHeader
import app.rewards.ui.RewardsDetailActions
import app.rewards.ui.RewardsDetailContent
import app.rewards.ui.RewardsDetailScreenState
import app.rewards.ui.RewardsDetailViewModel
import app.rewards.ui.RewardsPointsHeaderContent
import app.ui.compose2.BooleanStateHolder
import app.ui.deals.ActionButton
import app.ui.search.EditFavoriteLocationFooterState
import app.ui.search.EditFavoriteLocationHeaderState
import app.ui.search.LocationDetailHeader
import app.ui.search.LocationSearchState
import app.ui.search.SearchStateContent
import app.ui.search.SearchTitleBar
import app.ui2.AboutScreen
import app.ui2.OrderStatusCard
import app.ui2.RewardsItemRow
import app.ui2.RewardsListScreen
import app.ui2.ServiceTypeRow
import app.ui2.ShowElvetroDetails
import elvetro.details.ElvetroDetailsViewState
import deals.redeemed.DealsRedeemCodeDealHeaderState
import deals.redeemed.DealsRedeemCodeScreen
import deals.redeemed.DealsRedeemCodeScreenState
import deals.redeemed.DealsRedeemedCodeInfoContentState
import deals.ui.DealsCardContent
import deals.ui.LabeledImageRow
import features.rewards.RewardsGuestScreenActions
import features.rewards.RewardsListViewModel
import profile.EditProfileActions
import profile.EditProfileContent
import profile.ProfileViewModel
import rewards.about.AboutRewardsActions
import rewards.about.AboutRewardsViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction0
import java.util.Locale

// Shared two-argument lambda; [value] selects which body runs on invoke.
class ActionLambda(@JvmField val value: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function2<Any?, Any?, Any?> {

	/**
	 * The second parameter is discarded and the rest are reordered into the primary constructor,
	 * so ActionLambda(x, 0, 3, y) behaves like ActionLambda(3, x, y).
	 */
	constructor(first: Any?, ignored: Int, value: Int, second: Any?) : this(value, first, second)

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p1: Any?, p2: Any?): Any? {
		// Each branch casts first, second and the parameters it uses to fixed types, so a value
		// paired with objects of other types fails at the first cast with ClassCastException
		// before any call is made.
		when (value) {
			0 -> {
				val dialogState = first as AlertDialogState
				val onConfirm = second as Function0<Unit>
				val composer = p1 as h3.s_2
				val changed = p2 as Int
				// The second argument to composer.O is false exactly when the low two bits of
				// changed equal 2, so changed = 2 or 6 gives false and changed = 0, 1 or 3 gives
				// true. When O returns false, composer.R runs and no button is produced.
				if (composer.O(changed and 1, (changed and 3) != 2)) {
					// Locale.ROOT makes the upper-casing independent of the device language, so a
					// given confirmText always yields the same button text.
					val text = dialogState.confirmText.uppercase(Locale.ROOT)
					ActionButton(text, onConfirm, null, null, null, 0L, false, composer, 0, 124)
				} else {
					composer.R()
				}
			}
			1 -> {
				val previousValue = first as Ref.FloatRef
				val scrollLambda = second as k2.s_2
				val currentValue = p1 as Float
				// previousValue holds the last position already accounted for, so only the change
				// since then is offered. For example, previous 10 and current 25 give delta 15. If
				// all 15 are consumed, previous becomes 25. If only 5 are consumed, it becomes 15,
				// and the remaining 10 is offered again on the next call along with any new
				// movement.
				val delta = currentValue - previousValue.element
				val consumed = scrollLambda.b.a(delta)
				previousValue.element += consumed
			}
			// From this case onward, every branch except 24 has one shape: cast first and second,
			// then call a named function with them, p1 and a constant from h3.j_2.o.
			2 -> {
				val cardData = first as n2.b_2
				val modifier = second as w3.q_2
				SwipeableStateCard(cardData, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			3 -> {
				val title = first as String
				val visibilityHolder = second as BooleanStateHolder
				val composer = p1 as h3.s_2
				val changed = p2 as Int
				// This is the same check as in case 0, so the body is skipped for changed values
				// whose low two bits are 2.
				if (composer.O(changed and 1, (changed and 3) != 2)) {
					val holderChanged = composer.f(visibilityHolder)
					// If the holder did not change and this value is not h3.o_2.a, it is reused as
					// is and cast to KFunction0, so what composer.L returns must be a hide
					// reference stored earlier.
					var hideAction = composer.L()
					// Remembers the hide reference until the holder changes.
					if (holderChanged || hideAction === h3.o_2.a) {
						// A new bound reference is created only on this path, and it is tied to
						// the current visibilityHolder instance.
						val hideReference = visibilityHolder::hide
						composer.i0(hideReference)
						hideAction = hideReference
					}
					TextActionButton(title, hideAction as KFunction0<Unit>, composer, 0)
				} else {
					composer.R()
				}
			}
			4 -> {
				val viewState = first as CheckoutScreenViewState
				val modifier = second as w3.q_2
				CheckoutContent(viewState, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			5 -> {
				val screenState = first as DealsRedeemCodeScreenState
				val context = second as Context
				DealsRedeemCodeScreen(screenState, context, p1 as h3.s_2, h3.j_2.o(1))
			}
			6 -> {
				val headerState = first as DealsRedeemCodeDealHeaderState
				val modifier = second as w3.q_2
				DealsCardContent(headerState, modifier, p1 as h3.s_2, h3.j_2.o(49))
			}
			7 -> {
				val infoState = first as DealsRedeemedCodeInfoContentState
				val modifier = second as w3.q_2
				LabeledImageRow(infoState, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			8 -> {
				val orderViewState = first as RecentOrderListItemViewState
				val modifier = second as w3.q_2
				OrderCard(orderViewState, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			9 -> {
				val ordersView = first as RecentOrdersView
				val onAction = second as Function0<Unit>
				RecentOrdersScaffold(ordersView, onAction, p1 as h3.s_2, h3.j_2.o(1))
			}
			10 -> {
				val locationState = first as DineInLocationState
				val navigator = second as AccountNavigator
				DineInScreen(locationState, navigator, p1 as h3.s_2, h3.j_2.o(1))
			}
			11 -> {
				val vm = first as RewardsViewModel
				val actions = second as RewardsScreenActions
				showRewardsScreen(vm, actions, p1 as h3.s_2, h3.j_2.o(1))
			}
			12 -> {
				val elvetroViewState = first as ElvetroDetailsViewState
				val modifier = second as w3.q_2
				ShowElvetroDetails(elvetroViewState, modifier, p1 as h3.s_2, h3.j_2.o(49))
			}
			13 -> {
				val headerState = first as EditFavoriteLocationHeaderState
				val modifier = second as w3.q_2
				SearchTitleBar(headerState, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			14 -> {
				val footerState = first as EditFavoriteLocationFooterState
				val modifier = second as w3.q_2
				LocationDetailHeader(footerState, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			15 -> {
				val state = first as LocationSearchState
				val modifier = second as w3.q_2
				SearchStateContent(state, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			16 -> {
				val vm = first as AboutRewardsViewModel
				val actions = second as AboutRewardsActions
				AboutScreen(vm, actions, p1 as h3.s_2, h3.j_2.o(1))
			}
			17 -> {
				val deliveryInfoContentState = first as DeliveryInfoContentState
				val modifier = second as w3.q_2
				renderState(deliveryInfoContentState, modifier, p1 as h3.s_2, h3.j_2.o(49))
			}
			18 -> {
				val tipState = first as DeliveryTipState
				val modifier = second as w3.q_2
				renderTwoLines(tipState, modifier, p1 as h3.s_2, h3.j_2.o(49))
			}
			19 -> {
				val vm = first as ProfileViewModel
				val actions = second as EditProfileActions
				EditProfileContent(vm, actions, p1 as h3.s_2, h3.j_2.o(1))
			}
			20 -> {
				val vm = first as RewardsDetailViewModel
				val actions = second as RewardsDetailActions
				RewardsDetailContent(vm, actions, p1 as h3.s_2, h3.j_2.o(1))
			}
			21 -> {
				val headerContent = first as CodeCardContent
				val modifier = second as w3.q_2
				RewardHeader(headerContent, modifier, p1 as h3.s_2, h3.j_2.o(49))
			}
			22 -> {
				val pointsHeaderContent = first as RewardsPointsHeaderContent
				val modifier = second as w3.q_2
				PointsLabel(pointsHeaderContent, modifier, p1 as h3.s_2, h3.j_2.o(49))
			}
			23 -> {
				val screenState = first as RewardsDetailScreenState
				val context = second as Context
				RewardDetailScreen(screenState, context, p1 as h3.s_2, h3.j_2.o(1))
			}
			24 -> {
				// The element from p2 is written at the running index, and the index is then
				// advanced. With index 0, the first call writes result[0] and leaves index at 1.
				// The array needs a slot for every element passed, because writing past its end
				// throws ArrayIndexOutOfBoundsException.
				val result = first as Array<CoroutineContext?>
				val index = second as Ref.IntRef
				val element = p2 as CoroutineContext.Element
				result[index.element++] = element
			}
			25 -> {
				val buttonState = first as DineInPatioButtonState
				val viewState = second as DineInPatioViewState
				renderButtons(buttonState, viewState, p1 as h3.s_2, h3.j_2.o(1))
			}
			26 -> {
				val item = first as RewardsItemState
				val actions = second as RewardsItemActions
				RewardsItemRow(item, actions, p1 as h3.s_2, h3.j_2.o(1))
			}
			27 -> {
				val vm = first as RewardsListViewModel
				val actions = second as RewardsGuestScreenActions
				RewardsListScreen(vm, actions, p1 as h3.s_2, h3.j_2.o(1))
			}
			28 -> {
				val location = first as LocationPickupOnly
				val modifier = second as w3.q_2
				OrderStatusCard(location, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
			else -> {
				// Any value not matched above, including negatives and anything above 28, lands
				// here and must come with a LocationWithDispatch and a w3.q_2.
				val location = first as LocationWithDispatch
				val modifier = second as w3.q_2
				ServiceTypeRow(location, modifier, p1 as h3.s_2, h3.j_2.o(1))
			}
		}
		// The result is Unit for every value, so the declared Any? return gives callers nothing to
		// read.
		return Unit
	}
}
