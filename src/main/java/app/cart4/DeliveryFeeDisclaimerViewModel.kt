package app.cart4

import androidx.lifecycle.SavedStateHandle
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import app.livedata.ActivityViewState
import hs.BaseViewModel
import java.time.format.DateTimeFormatter
import app.renlavik.CombineFlowsLambda
import app.checkout.tip.TipSelectionUseCase
import app.tips.ScanReceiptUseCase
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class DeliveryFeeDisclaimerViewModel(
    activityViewState: ActivityViewState,
    savedStateHandle: SavedStateHandle,
    val dispatchFeeDisclaimerRepository: DispatchFeeDisclaimerRepository,
    val cartRepository: CartRepository,
    val restaurantRepository: RestaurantDisplayMapper,
    val eventTracker: TipSelectionUseCase,
    val resourceProvider: m6.m,
) : BaseViewModel(activityViewState) {

    val primaryTextField: MutableStateFlow<Any?> = d40.j1_2.c(j5.z_2(null, 0L, 7))
    val secondaryTextField: MutableStateFlow<Any?> = d40.j1_2.c(j5.z_2(null, 0L, 7))
    /**
     * A missing key gives false. A stored null throws inside runCatching, and getOrElse reads the
     * key again and maps null to false, so construction never fails on this argument.
     */
    val isScheduled: Boolean = runCatching {
        if (savedStateHandle.contains("isScheduled")) {
            savedStateHandle.get<Any?>("isScheduled") as Boolean?
                ?: throw IllegalArgumentException("Argument \"isScheduled\" of type boolean does not support null values")
        } else {
            false
        }
    }.getOrElse { (savedStateHandle.get<Any?>("isScheduled") as Boolean?) ?: false }
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
    val scheduleFlow: Flow<Any?> = flow(ScanReceiptUseCase(this, null, 1))
    val uiState: d40.e1_2 = d40.j1_2.q(
        d40.j1_2.i(
            this.scheduleFlow,
            this.primaryTextField,
            this.secondaryTextField,
            CombineFlowsLambda(4, null, 3),
        ),
        l8.v0_2.k(this),
        BaseViewModel.sharingStarted,
        DeliveryFeeDisclaimerDefaults.INITIAL_STATE,
    )
    val mutableEvents: MutableStateFlow<Any?> = d40.j1_2.c(emptyList<SubscriptionEvent>())
    val events: MutableStateFlow<Any?> = mutableEvents

    /**
     * Drops every event whose id matches, not just one. If none match, an equal copy is stored.
     * The loop retries until g confirms that no other writer replaced the list meanwhile.
     */
    fun removeEvent(event: SubscriptionEvent) {
        while (true) {
            val current = this.mutableEvents.value
            val remaining = ArrayList<Any?>()
            for (item in current as List<*>) {
                if ((item as SubscriptionEvent).id != event.id) remaining.add(item)
            }
            if (this.mutableEvents.compareAndSet(current, remaining)) return
        }
    }

    /** The apt/suite field (a j5.z_2 text field value) under the name the save and the field's edits use. */
    val feeFlow: MutableStateFlow<Any?>
        get() = primaryTextField

    /** The delivery instructions field (a j5.z_2 text field value) under the name the save uses. */
    val dateTimeFlow: MutableStateFlow<Any?>
        get() = secondaryTextField

    /** The delivery details update (apt/suite and instructions) the save runs. */
    val tipSelectionUseCase: TipSelectionUseCase
        get() = eventTracker

    /**
     * Continue on the delivery details: the apt/suite and instructions are saved against the loaded details
     * (EventCollector kind 16), which queues [SubscriptionInactive] when saved or unchanged, else [SubscriptionActive].
     */
    fun saveDispatchDetails() {
        l8.v0_2.k(this).launch {
            scheduleFlow.take(1).collect(app.camera.work.EventCollector(this@DeliveryFeeDisclaimerViewModel, 16))
        }
    }

    /** Queues [event] with a fresh id (the companion's stampEvent for this view model). */
    fun stampEvent(event: SubscriptionEvent) = stampEvent(this, event)

    companion object {
        @JvmStatic
        fun stampEvent(viewModel: DeliveryFeeDisclaimerViewModel, event: SubscriptionEvent) {
            val events = viewModel.mutableEvents
            while (true) {
                val current = events.value
                // A fresh id is assigned on each attempt, and the event is appended to the end of
                // the list only when the compare-and-set succeeds.
                event.id = m6.m.j()
                if (events.compareAndSet(current, m10.e_2.Z(current as List<*>, event))) return
            }
        }
    }
}
