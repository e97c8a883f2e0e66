/*
 * Gathers the separate states of the rewards screen's parts, from header, information section and
 * scan button to links, list and snackbar host, along with a loading flag. RewardsItemLambda reads
 * its section and button states from here.
 */
package app.rewards

import app.rewards.ui2.RewardsHeaderState
import app.rewards.ui2.RewardsInformationSectionState
import app.rewards.ui2.RewardsScanFloatingActionButtonState
import app.rewards.ui2.RewardsListState
import app.rewards.ui2.RewardsLinkState
import com.google.firebase.messaging.z_2
import app.compose2.s8_2
import kotlinx.collections.immutable.ImmutableList

data class RewardsScreenState(
    val collapsableBehavior: z_2,
    val loading: Boolean,
    val headerState: RewardsHeaderState,
    val informationSectionState: RewardsInformationSectionState,
    val floatingActionButtonState: RewardsScanFloatingActionButtonState,
    val rewardsLinks: ImmutableList<RewardsLinkState>,
    val rewardsListState: RewardsListState,
    val snackbarHostState: s8_2
)
