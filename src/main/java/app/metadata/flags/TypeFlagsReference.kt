/*
 * Exposes KmType::flags as a mutable property reference to a type's flags integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmType

val TypeFlagsReference : KMutableProperty1<KmType, Int> =
    KmType::flags
