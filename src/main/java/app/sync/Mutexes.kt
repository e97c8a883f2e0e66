package app.sync

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines.sync.Mutex(), unlocked. */
fun createMutex(): Mutex = Mutex()
