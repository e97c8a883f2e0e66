package locale

/**
 * The locale provider under the name DispatchHolder imports; the app's one is LocaleProviderImpl.
 */
typealias LocaleProvider = app.account.LocaleProviderImpl
