package deeplinks

/** A deep link carried by an activity's intent: the URL deep-link event under the name the loading screen uses. */
typealias IntentDeepLink = app.deeplink.UrlDeeplink
