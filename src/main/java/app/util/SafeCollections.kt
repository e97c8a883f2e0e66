package app.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The elements as an immutable list (the location detail's state holds only immutable lists). */
fun <T> Iterable<T>.asSafeList(): ImmutableList<T> = toImmutableList()

/** The elements as an immutable collection, in their order. */
fun <T> Iterable<T>.asSafeCollection(): ImmutableList<T> = toImmutableList()
