package `as`

/**
 * The analytics task the delivery restaurant selection receives twice under this name (view-model slot 24: the
 * address controller and the distance task, both app.analytics.TaggedTask).
 */
typealias AuthSession = app.analytics.TaggedTask
