package app.deals

/** The screens' immutable lists (kotlinx immutable ImmutableList) under the name the deals states import. */
typealias DealsList<E> = kotlinx.collections.immutable.ImmutableList<E>
