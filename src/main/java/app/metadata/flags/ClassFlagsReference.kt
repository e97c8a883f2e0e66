/*
 * Exposes KmClass::flags as a mutable property reference to a class's flags integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmClass

val ClassFlagsReference : KMutableProperty1<KmClass, Int> =
    KmClass::flags
