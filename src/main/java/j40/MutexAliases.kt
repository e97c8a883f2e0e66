package j40

import kotlinx.coroutines.sync.Mutex

/** MutexKt under its shrunk name: a = Mutex() (unlocked). */
object d_2 {
    @JvmStatic
    fun a(): Mutex = Mutex()
}
