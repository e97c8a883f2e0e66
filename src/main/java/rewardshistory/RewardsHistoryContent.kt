/*
 * Builds the rewards history screen in Compose. RewardsHistoryContent turns the fragment's back
 * dispatch into a RewardsHistoryCallbacks and hands the fragment's view model to
 * RewardsHistoryScreen. That screen observes the view model's two LiveData values and shows either
 * a spinner or the list. Each repository entry is mapped to a RewardsHistoryItem, and
 * RewardsHistoryRow picks the title through titleOf and the sign or star by the item's kind. A row
 * whose kind is null gets neither a title nor a points column.
 */
package rewardshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryFragment
import com.selnonex.dairyqueen.production.R
import rewards.RewardsActivityType

/**
 * The rewards history screen of [fragment]: its view model's rows, the back arrow leaving the
 * screen the way the system back does.
 */
@Composable
fun RewardsHistoryContent(fragment: RewardsHistoryFragment) {
    // Keyed on the fragment, so recomposition reuses the same callbacks and a new object is built
    // only for a different fragment. requireActivity runs at click time, so it throws if the
    // fragment is no longer attached then.
    val callbacks = remember(fragment) {
        RewardsHistoryCallbacks { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
    RewardsHistoryScreen(fragment.viewModel, callbacks)
}

/**
 * The top bar with the title, then a spinner while [viewModel] loads, else its history rows (none when the history
 * could not be read).
 */
@Composable
fun RewardsHistoryScreen(viewModel: RewardsHistoryViewModel, callbacks: RewardsHistoryCallbacks) {
    // No initial value, so entries is null until the LiveData first emits; orEmpty below turns
    // that into an empty list.
    val entries by viewModel.rewardsHistory.observeAsState()
    // Starts as false, so the list branch, not the spinner, is composed before the first emission.
    val loading by viewModel.loading.observeAsState(false)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = callbacks.onBack) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.rewards_dq_rewards_history))
        }
        // While loading, the list is not composed at all, so rows already on screen disappear
        // until loading turns false again.
        if (loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Mapping runs on each recomposition of this block, and rows are keyed by
                // position. Example: an entry of type PointsExpired with value "25" becomes
                // EXPIRED with points "25", shown through the minus string.
                items(entries.orEmpty().map(RewardsHistoryItem::of)) { item ->
                    RewardsHistoryRow(item)
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * One row: the kind's title and the day on the left; on the right the points with their sign, or
 * the star for a redeemed reward.
 */
@Composable
fun RewardsHistoryRow(item: RewardsHistoryItem) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Column {
            // The title line is left out entirely for a null kind, so such a row shows only its
            // day.
            item.type?.let { Text(stringResource(titleOf(it))) }
            // isToday wins over the date text; when formattedDate is "" the line is blank.
            Text(if (item.isToday) stringResource(R.string.rewards_history_today) else item.date)
        }
        when (item.type) {
            RewardsActivityType.REDEEMED ->
                Icon(painterResource(R.drawable.ic_rewards_points_star), contentDescription = null)
            // The points are digits only, so the minus sign comes from the string resource that
            // takes them as its argument.
            RewardsActivityType.EXPIRED ->
                Text(stringResource(R.string.rewards_history_points_minus, item.points))
            // These three kinds share the plus resource, so they differ only in their titles.
            RewardsActivityType.EARNED, RewardsActivityType.ADJUSTED, RewardsActivityType.BONUS ->
                Text(stringResource(R.string.rewards_history_points_plus, item.points))
            null -> Unit
        }
    }
}

/**
 * As a when expression it must cover every kind, so a new RewardsActivityType does not compile
 * until it gets a title here.
 */
private fun titleOf(type: RewardsActivityType): Int = when (type) {
    RewardsActivityType.REDEEMED -> R.string.rewards_history_reward_redeemed
    RewardsActivityType.EXPIRED -> R.string.rewards_history_points_expired
    RewardsActivityType.EARNED -> R.string.rewards_history_points_earned
    RewardsActivityType.ADJUSTED -> R.string.rewards_history_points_adjusted
    RewardsActivityType.BONUS -> R.string.rewards_history_bonus_points_earned
}
