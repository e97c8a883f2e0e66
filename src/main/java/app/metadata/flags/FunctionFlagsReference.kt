/*
 * Exposes KmFunction::flags as a mutable property reference to a function's flags integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmFunction

val FunctionFlagsReference : KMutableProperty1<KmFunction, Int> =
    KmFunction::flags
