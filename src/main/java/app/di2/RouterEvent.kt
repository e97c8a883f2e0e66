package app.di2

/** The main activity's success modal events, under the names its modal sheet uses: the applied coupon's modal. */
typealias RouterEvent = CouponAppliedModal
typealias GoToExpensesLib = CouponAppliedModal
