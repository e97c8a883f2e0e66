package places

import app.core.ErrorMapper

/** Classification of a failed reverse geocode of a device location. */
object AddressDebugLogger : ErrorMapper() {
    override fun getErrorSubpackage(): String = "AddressDebugLogger"
    override fun toString(): String = "AddressDebugLogger"
}
