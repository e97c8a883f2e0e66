package app.rewards3

import com.selnonex.dairyqueen.common.domain.user.User

/**
 * What the rewards scan screen shows: the signed-in user (null when signed out), the user's points (null while
 * unknown) and the rewards part (content, empty or unavailable).
 */
data class RewardsScanState(
    val user: User?,
    val userPoints: Int?,
    val rewards: RewardsScanBase,
)
