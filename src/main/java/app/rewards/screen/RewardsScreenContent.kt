package app.rewards.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.RewardsScreenActions
import app.rewards.RewardsViewModel
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import java.util.Locale

/**
 * The signed-in rewards screen (app/feedback/ActionLambda kind 11 draws it for the view model and
 * the fragment's actions): the fan's points, the content server's header, the rewards the points
 * reach and then those they don't yet, the scan button and the links to a participating location,
 * the history and the about page. A reward's tap goes to actions.selectReward with its reference;
 * the first queued event goes to actions.handleEvents, which consumes it. The rewards load once the
 * screen is first shown.
 */
@Composable
fun showRewardsScreen(vm: RewardsViewModel, actions: RewardsScreenActions) {
    val state by vm.screenState.collectAsState(initial = null)
    val events by vm.events.collectAsState()
    LaunchedEffect(vm) { vm.start() }
    LaunchedEffect(events) {
        events.firstOrNull()?.let { actions.handleEvents(it) }
    }
    val shown = state
    if (shown == null || shown.loading) {
        CircularProgressIndicator()
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column {
                Text(text = stringResource(R.string.rewards_available_dq_points).uppercase(Locale.ROOT))
                Text(text = shown.userPoints.toString())
                shown.headerTitle?.let { Text(text = it) }
                shown.headerDescription?.let { Text(text = it) }
                Button(onClick = actions.viewScan) {
                    Text(text = stringResource(R.string.rewards_scan).uppercase(Locale.ROOT))
                }
            }
        }
        items(shown.userRewards, key = { it.reference }) { reward ->
            RewardRow(reward, enabled = true, onClick = actions.selectReward)
        }
        items(shown.unavailableRewards, key = { it.reference }) { reward ->
            RewardRow(reward, enabled = false, onClick = actions.selectReward)
        }
        item {
            Column {
                HorizontalDivider()
                TextButton(onClick = actions.viewFindLocation) {
                    Text(text = stringResource(R.string.rewards_find_a_participating_location))
                }
                TextButton(onClick = actions.viewRewardsHistory) {
                    Text(text = stringResource(R.string.rewards_dq_rewards_history))
                }
                TextButton(onClick = actions.viewAboutRewards) {
                    Text(text = stringResource(R.string.rewards_about_dq_rewards))
                }
                shown.freeDeliveryDisclaimerText?.let { Text(text = it) }
            }
        }
    }
}

/** One reward: its name and points; a reward the points don't reach yet is greyed but still opens. */
@Composable
private fun RewardRow(reward: Redeemable, enabled: Boolean, onClick: (String) -> Unit) {
    val color = if (enabled) Color.Unspecified else Color.Gray
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(reward.reference) }.padding(vertical = 8.dp)) {
        Text(text = reward.name, color = color)
        Text(text = stringResource(R.string.rewards_pts_reward, reward.pointsRequired.toString()), color = color)
    }
}
