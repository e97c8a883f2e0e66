/*
 * Lets one Flow type wrap several different upstream flows and picks at collect time how each is
 * consumed. Nothing runs until collect is called. Then kind picks a branch that casts source and
 * argument to the types that branch needs. The branch collects source through a new
 * DispatchAddressCollector, which gets the downstream collector and a numeric collector code. Kind
 * 2 is the exception: it adds a start action with onStart instead.
 */
package app.compose.lambda

import app.account.InProgressOrderTracker
import app.cart2.CartViewModel
import app.delivery.search.DeliveryAddressSearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onStart
import kotlin.reflect.KClass

/**
 * Flow that collects [source] through the collector selected by [kind].
 * Kinds 1 and 10 are in DispatchFlowWrapperOtherKinds.kt (nothing builds them).
 */
class DispatchFlowWrapper(
    private val kind: Int,
    private val source: Any,
    private val argument: Any
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // If source or argument has the wrong type for its kind, the cast throws
        // ClassCastException here, at collection, not when the wrapper is built.
        when (kind) {
            0 -> {
                // Collecting a MutableStateFlow never completes on its own. So this branch, like
                // kinds 4 and 9, stays suspended until the collecting coroutine is cancelled.
                val s = source as MutableStateFlow<Any?>
                val vm = argument as DispatchLocationViewModel
                s.collect(DispatchAddressCollector(0, collector, vm))
            }
            2 -> {
                // Runs the start action on the collector, then collects the upstream flow
                val action = source as suspend FlowCollector<Any?>.() -> Unit
                val flow = argument as Flow<Any?>
                // onStart runs the action with the downstream collector before the upstream flow
                // emits anything, so whatever the action emits comes first.
                flow.onStart(action).collect(collector)
            }
            3 -> {
                val f = source as Flow<Any?>
                val baseVm = argument as KClass<*>
                val collectorInstance = DispatchAddressCollector(5, collector, baseVm)
                f.collect(collectorInstance)
            }
            4 -> {
                val checkoutFailedFlow = source as SharedFlow<Any?>
                val navigatorVm = argument
                checkoutFailedFlow.collect(DispatchAddressCollector(9, collector, navigatorVm))
            }
            5 -> {
                val baseVm = source as Flow<Any?>
                val locationVm = argument
                val collectorInstance = DispatchAddressCollector(10, collector, locationVm)
                baseVm.collect(collectorInstance)
            }
            6 -> {
                val baseVm = source as Flow<Any?>
                val searchVm = argument
                val collectorInstance = DispatchAddressCollector(11, collector, searchVm)
                baseVm.collect(collectorInstance)
            }
            7 -> {
                val startedFlow = source as Flow<Any?>
                val loaderVm = argument as CartViewModel
                val collectorInstance = DispatchAddressCollector(13, collector, loaderVm)
                startedFlow.collect(collectorInstance)
            }
            8 -> {
                val f8 = source as Flow<Any?>
                val cartSheetVm = argument
                val collectorInstance = DispatchAddressCollector(14, collector, cartSheetVm)
                f8.collect(collectorInstance)
            }
            9 -> {
                val s9 = source as MutableStateFlow<Any?>
                val arg9 = argument as DeliveryAddressSearchViewModel
                s9.collect(DispatchAddressCollector(17, collector, arg9))
            }
            else -> {
                // Every kind not matched above, including any unknown value, reaches this branch,
                // which uses collector code 18 with an InProgressOrderTracker argument.
                val f11 = source as Flow<Any?>
                val cartSheetVm11 = argument as InProgressOrderTracker
                val collectorInstance = DispatchAddressCollector(18, collector, cartSheetVm11)
                f11.collect(collectorInstance)
            }
        }
    }
}
