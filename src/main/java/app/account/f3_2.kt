package app.account

/**
 * The app's locale provider under its shrunk name (TaggedHolder's kind 5 takes it; the graph passes the
 * LocaleProviderImpl it builds).
 */
typealias f3_2 = LocaleProviderImpl
