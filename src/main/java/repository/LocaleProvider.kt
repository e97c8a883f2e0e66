package repository

/** The locale provider under the name this package's callers import. */
typealias LocaleProvider = app.account.LocaleProviderImpl
