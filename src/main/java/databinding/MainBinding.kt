package databinding

/** The main activity's binding under the name its animation listeners use. */
typealias MainBinding = FanReferralShareScreenState
