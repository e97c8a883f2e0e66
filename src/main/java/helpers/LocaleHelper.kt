package helpers

/** The older screens' locale helper under this package's name. */
typealias LocaleHelper = hg.LocaleHelper
