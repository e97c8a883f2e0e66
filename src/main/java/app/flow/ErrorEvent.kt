package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector the app's flow classes hand values to: a [FlowCollector] of any value, declared
 * as an interface so that Java collectors (UserSignUpCollector) can implement it.
 */
interface ErrorEvent : FlowCollector<Any?>
