package app.source

/** The guest's reward points an analytics event reports, null when signed out. */
fun interface SourceProvider {
    fun sourceId(): Int?
}
