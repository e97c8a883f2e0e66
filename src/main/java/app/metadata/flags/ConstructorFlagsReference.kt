/*
 * Exposes KmConstructor::flags as a mutable property reference to a constructor's flags integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmConstructor

val ConstructorFlagsReference : KMutableProperty1<KmConstructor, Int> =
    KmConstructor::flags
