package repositories

/** What the view-model graph hands the view models under this name (slots 9,16,18,58,61 take it as CouponRepository). */
typealias CartResultError = app.account.CouponRepository
