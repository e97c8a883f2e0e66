package app.account

/** The locale provider under the name most callers import (one binding, two names). */
typealias LocaleProvider = LocaleProviderImpl
