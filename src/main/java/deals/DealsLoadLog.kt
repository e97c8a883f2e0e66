package deals

import app.core.ErrorMapper

/** Classification of a failed deals load. */
object DealsLoadLog : ErrorMapper() {
    override fun getErrorSubpackage(): String = "DealsLoadError"
}
