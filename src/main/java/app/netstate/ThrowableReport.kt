package app.netstate

/**
 * Reports this throwable under its error [category] (the content repositories' catch blocks call it
 * so); hands on to [Insights.report].
 */
fun Throwable.report(category: Any?) = Insights.report(this, category)
