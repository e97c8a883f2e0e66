package dealtracking

import app.core.ErrorMapper

/** Classification of a failure while tracking a deal view. */
object DealTrackingError : ErrorMapper() {
    override fun getErrorSubpackage(): String = "DealTrackingError"
}
