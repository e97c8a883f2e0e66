/*
 * Groups a points count with header, rewards list and unlock text.
 */
package app.rewards.ui2

import java.util.ArrayList

data class PointsTiersModel(val points: Int, val pointsStringHeader: String, val rewards: ArrayList<Any>, val pointsToUnlockString: String)
