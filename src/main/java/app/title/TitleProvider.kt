package app.title

/** The account status an analytics event is titled with (signed in or guest), null when unknown. */
fun interface TitleProvider {
    fun title(): String?
}
