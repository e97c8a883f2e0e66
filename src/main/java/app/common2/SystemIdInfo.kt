/*
 * Immutable record pairing a work spec id and generation with a system id.
 */
package app.common2

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int,
    @JvmField val systemId: Int
)
