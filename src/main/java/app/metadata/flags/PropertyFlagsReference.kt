/*
 * Exposes KmProperty::flags as a mutable property reference to a property's flags integer.
 */
package app.metadata.flags

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmProperty

val PropertyFlagsReference : KMutableProperty1<KmProperty, Int> =
    KmProperty::flags
