/*
 * State of the My DQ hub; user and points start null and are replaced through copy, while the
 * other fields carry over unchanged.
 */
package app.renlavik

import com.selnonex.dairyqueen.common.domain.user.User

data class UserPointsState(
    val user: User?,
    val userPoints: Int?,
    val currentYearString: String,
    val fanReferralContent: FanReferralButtonContent,
    val currentBuildVersion: String,
    val userIdForTest: String? = null,
    val prefCenterEnabled: Boolean
) {
    /**
     * Prints "State(" rather than the class name and includes every field.
     */
    override fun toString(): String =
        "State(user=$user, userPoints=$userPoints, currentYearString=$currentYearString, " +
            "fanReferralContent=$fanReferralContent, currentBuildVersion=$currentBuildVersion, " +
            "userIdForTest=$userIdForTest, prefCenterEnabled=$prefCenterEnabled)"
}
