package app.analytics

/** Classification of a failure while building or sending an analytics event. */
object AnalyticsLogFailure {
    override fun toString(): String = "AnalyticsLogFailure"
}
