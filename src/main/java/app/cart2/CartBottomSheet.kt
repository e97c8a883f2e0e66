package app.cart2

/** The cart screen's name for the view model's [Banner]: what its bottom sheet shows. */
typealias CartBottomSheet = Banner

/** No sheet. */
typealias HiddenSheet = Message

/** The coupon-applied message sheet (title, message). */
typealias MessageSheet = CouponAppliedEvent
