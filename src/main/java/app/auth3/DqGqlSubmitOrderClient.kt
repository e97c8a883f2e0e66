package app.auth3

/** The ordering API's order submissions (SubmitOrderWithGiftCardOrSplitPayment, …) under the name the gift card checkout builds on. */
typealias DqGqlSubmitOrderClient = MfaRepository
