/*
 * Dashboard popup event carrying a referral code; two events are equal only when their codes
 * match.
 */
package app.dashboard

import common.HashUtils

class SignInNavigationSheet(val referralCode: String) : DashboardPopupEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SignInNavigationSheet) {
            return false
        }
        return referralCode == other.referralCode
    }

    override fun hashCode(): Int {
        return referralCode.hashCode()
    }

    /**
     * Printed as SignInNavigationBottomSheet(referralCode=...), a label that differs from the
     * class name.
     */
    override fun toString(): String {
        return HashUtils.concat("SignInNavigationBottomSheet(referralCode=", referralCode, ")")
    }
}
