/*
 * Defines the scan screen's scaffold and the rewards screen. The rewards screen asks for its data
 * once and stays hidden until a state arrives.
 */
package app.rewards3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.rewards4.ScanScreenHeader
import app.sheet.BottomSheetScaffold
import app.ui.ScreenEffect
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

/**
 * * ScanScreen
 * */
@Composable
fun ScanScreenContent(screenState : ScanScreenState) {

    // The header and the body both read their parts from the same ScanScreenState. The scaffold's
    // inner padding is passed on to the body.
    BottomSheetScaffold(
        modifier = Modifier.o(),
        topBar = { ScanScreenHeader(screenState.scanScreenHeaderState) },
        content = { padding -> ScanScreenBody(screenState, padding) },
    )

}


/**
 * * RewardsScreen
 * */
@Composable
fun RewardsScreen(state: RewardsScreenState?, goBack: () -> Unit, viewRewardDetails: (Redeemable) -> Unit, viewScanReceipt: () -> Unit, loadRewards: () -> Unit) {

    ScreenEffect(null)

    // Because the key is Unit, loadRewards runs once when this enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        loadRewards()
    }

    // Nothing is shown while state is null. The content fades in when the first non-null state
    // arrives.
    AnimatedVisibility(visible = state != null, enter = fadeIn()) {
        RewardsScreenContent(state, goBack, viewRewardDetails, viewScanReceipt)
    }

}
