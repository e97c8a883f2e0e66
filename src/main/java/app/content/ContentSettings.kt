package app.content

/**
 * Where the app's servers are, read from the settings (main.ServerUrls): the ordering API, whose
 * requests carry the session's tokens, and the content server, whose requests don't.
 */
class ContentSettings(
    val orderingUrl: String = main.ServerUrls.ordering,
    val contentUrl: String = main.ServerUrls.content,
)
