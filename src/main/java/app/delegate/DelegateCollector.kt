package app.delegate

import kotlinx.coroutines.flow.FlowCollector

/** The downstream collector a forwarding collector hands each value on to (EventCollector kind 9). */
typealias DelegateCollector = FlowCollector<Any?>
