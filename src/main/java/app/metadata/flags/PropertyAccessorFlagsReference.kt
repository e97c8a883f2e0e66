/*
 * Exposes KmPropertyAccessorAttributes::flags as a mutable property reference for reading or
 * writing an accessor's flags integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

val PropertyAccessorFlagsReference : KMutableProperty1<KmPropertyAccessorAttributes, Int> =
    KmPropertyAccessorAttributes::flags
