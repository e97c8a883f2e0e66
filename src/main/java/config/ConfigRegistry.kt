package config

import platform.ProcessInfo

/** Configuration snapshots registered per process (none are registered in this app). */
object ConfigRegistry {

    /** A registered snapshot and the process it belongs to. */
    class Entry(val process: ProcessInfo, val snapshot: ConfigSnapshot)

    private val entries = ArrayList<Entry>()

    /** The entry registered for [process], or null when it has none. */
    @JvmStatic
    @Synchronized
    fun find(process: ProcessInfo): Entry? = entries.firstOrNull { it.process == process }
}
