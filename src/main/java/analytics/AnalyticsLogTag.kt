package analytics

import app.core.ErrorMapper

/** A failure to build or send an analytics event (such as the product detail screen's upsell modal view). */
object AnalyticsLogTag : ErrorMapper() {
    override fun getErrorSubpackage(): String = "Analytics"

    override fun toString(): String = "AnalyticsLogTag"
}
