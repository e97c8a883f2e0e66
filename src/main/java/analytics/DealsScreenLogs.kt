package analytics

import app.core.ErrorMapper

/** Classification of a failure while tracking the deals screen view. */
object ScreenViewLog : ErrorMapper() {
    override fun getErrorSubpackage(): String = "DealsScreenViewError"
}

/** Classification of a failure while tracking the deals-viewed event. */
object DealsViewedLog : ErrorMapper() {
    override fun getErrorSubpackage(): String = "DealsViewedError"
}
