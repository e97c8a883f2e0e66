/*
 * Hosts the deals screen. DealsScreen collects the view model's state and event flows, asks for a
 * refresh once when it enters composition, and fades in DealsAnimatedContent once a first state
 * has arrived. DealsList wraps the signed-in content in the app's screen container. SectionHeader
 * draws a fixed-height, shadowed, full-width row holding a single-line heading.
 */
package deals

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.deals.list.DealsViewModel
import components.DqScreenContainer
import dealsui.SignedinDealsUiState
import theme.DqSpacing
import theme.LocalDqColors
import typography.DqTextStyles
import uiext.applyPadding

@Composable
fun DealsScreen(
    vm: DealsViewModel,
    viewDeal: (deal: Redeemable) -> Unit,
    viewActiveRedeemedDealBarcode: () -> Unit,
    onSignInSignUp: () -> Unit,
) {
    // Starts as null, so nothing is shown until the view model's state flow emits for the first
    // time.
    val state = vm.uiState.collectAsState(initial = null)
    val dealsEvents = vm.events.collectAsState()

    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        vm.refreshDeals()
    }
    // Visibility is tied to a non-null state, which keeps the non-null assertion in
    // DealsAnimatedContent from failing while the content is shown.
    AnimatedVisibility(
        visible = state.value != null,
        enter = fadeIn(),
    ) {
        DealsAnimatedContent(
            viewDeal = viewDeal,
            viewActiveRedeemedDealBarcode = viewActiveRedeemedDealBarcode,
            viewModel = vm,
            onSignInSignUp = onSignInSignUp,
            selectedDealState = state,
            dealsEvents = dealsEvents,
        )
    }
}

@Composable
fun DealsList(dealsUiState: SignedinDealsUiState) {
    DqScreenContainer {
        DealsListContent(dealsUiState)
    }
}

@Composable
fun SectionHeader(
    s: String,
    modifier: Modifier,
) {
    Row(
        modifier =
            modifier
                .height(56.dp)
                .shadow(elevation = 4.dp, ambientColor = w_2.d, spotColor = w_2.d)
                .background(LocalDqColors.current.sectionBackground, d0_2.b)
                .fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val style = DqTextStyles.sectionHeader.copy(color = LocalDqColors.current.sectionText)
        // The heading semantics let accessibility services treat the text as a section heading,
        // and maxLines keeps it on one line within the 56dp row.
        Text(
            text = s,
            modifier =
                Modifier
                    .semantics { heading() }
                    .applyPadding(DqSpacing.sectionHeader),
            maxLines = 1,
            style = style,
        )
    }
}
