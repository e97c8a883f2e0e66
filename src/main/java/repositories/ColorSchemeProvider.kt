package repositories

/** What the view-model graph hands the view models under this name (slots 42 take it as DigitalEyebrowRepository). */
typealias ColorSchemeProvider = app.account.DigitalEyebrowRepository
