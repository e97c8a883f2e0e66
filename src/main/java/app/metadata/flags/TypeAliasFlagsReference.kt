/*
 * Exposes KmTypeAlias::flags as a mutable property reference to a type alias's flags.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmTypeAlias

val TypeAliasFlagsReference : KMutableProperty1<KmTypeAlias, Int> =
    KmTypeAlias::flags
