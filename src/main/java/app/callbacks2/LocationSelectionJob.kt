/*
 * Handles the first pending event for one of four screens, chosen by caseId: the location map,
 * deal detail, reward detail or schedule-ahead pickup. The untyped constructor fields are cast
 * differently in each case, so what each field means depends on caseId. Each handler shows a
 * snackbar or calls a callback, and most branches then ask their view model to remove the event.
 * Only one event is handled per call.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.State
import app.compose.ui.RestaurantSearchResultsContentState
import app.compose3.SnackbarMessage
import app.deals.detail.DealDetailState
import app.deals.detail.DealDetailViewModel
import app.deals.detail.DealsDetailActions
import app.deals.detail.DealsDetailError
import app.deals.detail.DealsDetailScreenState
import app.deals.detail.DealsDetailSystemMessage
import app.deals.detail.MissingMembershipError
import app.rewards.ui.RedeemableLocationEvent
import app.rewards.ui.RewardDetailState
import app.rewards.ui.RewardsDetailActions
import app.rewards.ui.RewardsDetailLabel
import app.rewards.ui.RewardsDetailScreenState
import app.rewards.ui.RewardsDetailViewModel
import app.rewards.ui.RewardsMembershipError
import app.ui.deals.ErrorMessages
import app.schedule.PickupState
import app.schedule.PickupStateEmpty
import app.schedule.PickupStateError
import app.schedule.PickupStateLoading
import app.schedule.PickupStateReady
import app.schedule.ScheduleAheadState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel

/**
 * Each Any? field must hold the type its case casts it to, or a ClassCastException is thrown when
 * that cast runs. In case 0, receiver, callback, errorHandler and resultHandler are cast only
 * inside their matching event branch, so the unused ones may be null.
 */
class LocationSelectionJob(
	private val caseId: Int,
	private val receiver: Any?,
	private val argument: Any?,
	private val query: String,
	private val source: Any?,
	private val callback: Any?,
	private val errorHandler: Any?,
	private val resultHandler: Any?,
	private val resultFlow: Any?,
) {
	// caseId selects which screen's pending event is handled.
	@Suppress("UNCHECKED_CAST")
	suspend operator fun invoke() {
		// In cases 0 to 2, resultFlow is a State whose value is the event list. Any caseId other
		// than 0, 1 or 2 goes to the pickup case, where receiver is the list and source,
		// resultHandler and resultFlow are plain strings.
		when (caseId) {
			0 -> viewModel(source as FindLocationMapViewModel, argument as Context, (resultFlow as State<*>).value as List<*>)
			1 -> dealDetailSelection(
				receiver as DealsDetailScreenState,
				source as DealDetailViewModel,
				resultHandler as State<DealDetailState>,
				errorHandler as DealsDetailActions,
				argument as String,
				callback as String,
				(resultFlow as State<*>).value as List<*>,
			)
			2 -> rewardsSelection(
				receiver as RewardsDetailScreenState,
				source as RewardsDetailViewModel,
				resultHandler as State<RewardDetailState>,
				errorHandler as RewardsDetailActions,
				argument as String,
				callback as String,
				(resultFlow as State<*>).value as List<*>,
			)
			else -> pickupSelection(
				argument as ScheduleAheadState,
				receiver as List<*>,
				source as String,
				resultHandler as String,
				resultFlow as String,
				callback as (PickupState) -> Unit,
				errorHandler as (PickupState) -> Unit,
			)
		}
	}

	@Suppress("UNCHECKED_CAST")
	private suspend fun viewModel(viewModel: FindLocationMapViewModel, context: Context, events: List<*>) {
		// Only the head of the list is handled, and an empty list returns at once. For example,
		// with [ConfirmLocationChange(r), Error(e)], only r reaches resultHandler on this call.
		val event = events.firstOrNull() as LocationEventBase? ?: return
		when (event) {
			is LocationSelected -> {
				(callback as (Any?) -> Unit)(event.setCartCreated)
				viewModel.removeEvent(event)
			}
			is LocationSelectedMissingItems -> {
				(errorHandler as (Any?) -> Unit)(event.missingItems)
				viewModel.removeEvent(event)
			}

			is Error -> {
				(receiver as RestaurantSearchResultsContentState).apply {
					// showSnackbar suspends until the snackbar is dismissed or its action is used,
					// so the removeEvent below waits for that. Here query is passed as the action
					// label.
					snackbarHostState.showSnackbar(
						ErrorMessages.toUserMessage(context, event.throwable),
						query,
						duration = SnackbarDuration.Short,
					)
				}
				viewModel.removeEvent(event)
			}

			is ConfirmLocationChange -> {
				(resultHandler as (RestaurantDisplayModel) -> Unit)(event.restaurant)
				viewModel.removeEvent(event)
			}
		}
	}

	/**
	 * Shows a snackbar with actionButtonLabel for a membership error or a system message, then
	 * removes that event. Any other error goes to onLinkAccountClicked and is not removed, and an
	 * empty list does nothing.
	 */
	private suspend fun dealDetailSelection(
		screenState: DealsDetailScreenState,
		viewModel: DealDetailViewModel,
		activityNavigationController: State<DealDetailState>,
		actions: DealsDetailActions,
		actionButtonLabel: String,
		defaultMessage: String,
		episodeTitles: List<*>,
	) {
		val snackbarHostState = screenState.snackbarHostState
		when (val dealsDetailError = episodeTitles.firstOrNull() as DealsDetailError?) {
			is MissingMembershipError -> {
				// query is the snackbar text here and also the membership value logged next. The
				// log reads deal and fromCart from the state only after the snackbar finishes.
				snackbarHostState.showSnackbar(SnackbarMessage(query, actionButtonLabel))
				viewModel.analyticsTracker.logMembership(
					deal = activityNavigationController.value.deal,
					fromCart = activityNavigationController.value.fromCart,
					membership = query,
					errorDescription = "Missing membership ID",
				)
				viewModel.removeEvent(dealsDetailError)
			}

			is DealsDetailSystemMessage -> {
				// A null message falls back to defaultMessage, which invoke takes from callback.
				snackbarHostState.showSnackbar(
					SnackbarMessage(
						dealsDetailError.message ?: defaultMessage,
						actionButtonLabel,
					),
				)
				viewModel.removeEvent(dealsDetailError)
			}

			null -> Unit

			else -> actions.onLinkAccountClicked(dealsDetailError)
		}
	}

	/**
	 * Follows the same pattern as dealDetailSelection. RewardsMembershipError logs reward, query
	 * and its description after the snackbar, and any other label goes to onLinkAccountClicked
	 * without being removed.
	 */
	private suspend fun rewardsSelection(
		screenState: RewardsDetailScreenState,
		viewModel: RewardsDetailViewModel,
		activityNavigationController: State<RewardDetailState>,
		actions: RewardsDetailActions,
		actionButtonLabel: String,
		defaultMessage: String,
		episodeTitles: List<*>,
	) {
		val snackbarHostState = screenState.snackbarHostState
		when (val rewardsDetailLabel = episodeTitles.firstOrNull() as RewardsDetailLabel?) {
			is RewardsMembershipError -> {
				snackbarHostState.showSnackbar(SnackbarMessage(query, actionButtonLabel))
				viewModel.analyticsTracker.logRewardError(
					activityNavigationController.value.reward,
					query,
					rewardsDetailLabel.description,
				)
				viewModel.removeEvent(rewardsDetailLabel)
			}

			is RedeemableLocationEvent -> {
				snackbarHostState.showSnackbar(
					SnackbarMessage(
						rewardsDetailLabel.message ?: defaultMessage,
						actionButtonLabel,
					),
				)
				viewModel.removeEvent(rewardsDetailLabel)
			}

			null -> Unit

			else -> actions.onLinkAccountClicked(rewardsDetailLabel)
		}
	}

	private suspend fun pickupSelection(
		scheduleAheadState: ScheduleAheadState,
		episodeTitles: List<*>,
		actionButtonLabel: String,
		emptyMessage: String,
		loadingMessage: String,
		onMessageShown: (PickupState) -> Unit,
		onErrorState: (PickupState) -> Unit,
	) {
		val snackbarHostState = scheduleAheadState.snackbarHostState
		// Pickup states are never removed here; onMessageShown receives each state that was shown
		// instead.
		val pickupState = episodeTitles.firstOrNull() as PickupState? ?: return
		when (pickupState) {
			is PickupStateReady -> {
				// Ready uses query as its text, while Empty and Loading use the strings that
				// invoke takes from resultHandler and resultFlow.
				snackbarHostState.showSnackbar(SnackbarMessage(query, actionButtonLabel))
				onMessageShown(pickupState)
			}
			PickupStateEmpty -> {
				snackbarHostState.showSnackbar(SnackbarMessage(emptyMessage, actionButtonLabel))
				onMessageShown(pickupState)
			}
			PickupStateLoading -> {
				snackbarHostState.showSnackbar(SnackbarMessage(loadingMessage, actionButtonLabel))
				onMessageShown(pickupState)
			}
			// The error state shows no snackbar and goes only to onErrorState.
			PickupStateError -> onErrorState(pickupState)
		}
	}

}
