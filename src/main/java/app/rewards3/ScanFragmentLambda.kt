/*
 * Connects the scan fragment to the Compose rewards screen inside the fragment's theme. Its back,
 * detail, receipt and load actions are passed through as callbacks.
 */
package app.rewards3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme.AppTheme
import com.selnonex.dairyqueen.features.scan.ScanFragment

/**
 * * ScanFragment
 * */
@Composable
fun ScanFragmentContent(fragment: ScanFragment) {

    AppTheme(fragment.getTheme.theme) {
        ScanFragmentRewards(fragment)
    }

}

@Composable
fun ScanFragmentRewards(fragment: ScanFragment) {

    // collectAsState makes this composable recompose each time uiState emits. The current value
    // can be null, and RewardsScreen handles that case.
    val state = fragment.rewardsViewModel.uiState.collectAsState().value

    RewardsScreen(state, fragment::goBack, fragment::viewRewardDetail, fragment::viewScanReciept, fragment.rewardsViewModel::loadRewards)

}
