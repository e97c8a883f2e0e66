package repositories

/** What the view-model graph hands the view models under this name (slots 11,19,25 take it as DispatchRepository). */
typealias PaymentService = app.account.DispatchRepository
