/*
 * Exposes KmValueParameter::flags as a mutable property reference to a value parameter's flags
 * integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmValueParameter

val ValueParameterFlagsReference : KMutableProperty1<KmValueParameter, Int> =
    KmValueParameter::flags
