package x30

/** kotlinx.collections.immutable lists under their shrunk names. */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
typealias d_2<E> = kotlinx.collections.immutable.PersistentList<E>
