package app.netstate

/** A plain message in the app's log (the dispatch tracking steps). */
fun log(message: String) {
    Insights.log(message)
}
