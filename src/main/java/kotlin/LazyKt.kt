@file:JvmName("LazyKt")

package kotlin

import lazyinit.PublicationLazy
import lazyinit.SynchronizedLazy

/** Creates a [Lazy] whose initializer is guarded as [mode] asks. */
public fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
    LazyThreadSafetyMode.PUBLICATION -> {
        val publicationLazy = PublicationLazy<T>()
        publicationLazy.initializer = initializer
        // The sentinel lets a null result from the initializer count as initialized.
        publicationLazy.storedValue = UNINITIALIZED_VALUE
        publicationLazy
    }
    LazyThreadSafetyMode.NONE -> {
        // No locking: the initializer may run more than once if this is read from several threads.
        val impl = UnsafeLazyImpl<T>()
        impl.a = initializer
        impl.b = UNINITIALIZED_VALUE
        impl
    }
}

/** Creates a synchronized [Lazy] for [initializer]. */
public fun <T> b(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
