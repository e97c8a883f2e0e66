package appdata

/** The app's locale provider under the name DelegatingCallback's kind 5 takes (the graph passes LocaleProviderImpl). */
typealias LocaleProvider = app.account.LocaleProviderImpl
