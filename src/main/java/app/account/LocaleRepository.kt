package app.account

/** The user's locale (country and market) under the name the loading screen reads it by. */
typealias LocaleRepository = LocaleProviderImpl
