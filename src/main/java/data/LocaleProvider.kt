package data

/** The locale provider under the package the remote-config locale holders import it from. */
typealias LocaleProvider = app.account.LocaleProviderImpl
