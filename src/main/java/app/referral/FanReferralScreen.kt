/*
 * Describes and draws the fan referral share screen. FanReferralScreenContent carries every text,
 * the optional share code, the instruction steps and both click callbacks. FanReferralScreen only
 * reads that content and keeps no state except the scroll position, so anything shown changes only
 * through a new content instance. A fixed toolbar row sits above a scrolling body.
 */
package app.referral

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.ImmutableList

/** One numbered line of the referral instructions. */
data class FanReferralInstructionStep(val id: String, val value: String)

/** What the fan referral share screen shows and does, as FanReferralShareContent fills it. */
data class FanReferralScreenContent(
    val onBackClick: () -> Unit,
    val screenTitle: String,
    val headerLineOne: String,
    val headerLineTwo: String,
    val headerDescription: String,
    val shareYourReferralCodeLabelText: String,
    val serverProvidedShareCode: String?,
    val shareButtonText: String,
    val shareAction: () -> Unit,
    val instructionsHeader: String,
    val instructionsStepsList: ImmutableList<FanReferralInstructionStep>,
    val legalText: AnnotatedString,
    val referralDisclaimer: String,
)

/**
 * The fan referral share screen: the toolbar with back, the header, the user's referral code with
 * the share button, the numbered instructions, the legal copy (its terms link) and the disclaimer.
 */
@Composable
fun FanReferralScreen(content: FanReferralScreenContent) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = content.onBackClick) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(content.screenTitle)
        }
        // weight(1f) gives this column all the height left under the toolbar, so only the body
        // scrolls and the back button stays in place. Because padding comes after verticalScroll,
        // it applies inside the scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            Text(content.headerLineOne)
            Text(content.headerLineTwo)
            Text(content.headerDescription, modifier = Modifier.padding(top = 8.dp))
            Text(content.shareYourReferralCodeLabelText, modifier = Modifier.padding(top = 16.dp))
            // With a null code no code text is drawn, but the share button below still shows and
            // stays clickable.
            content.serverProvidedShareCode?.let { Text(it) }
            Button(onClick = content.shareAction, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(content.shareButtonText)
            }
            Text(content.instructionsHeader, modifier = Modifier.padding(top = 16.dp))
            for (step in content.instructionsStepsList) {
                // The steps are drawn in list order, and each line is built from the step's id, a
                // dot and its value. For example, id "2" and value "Tap Share" give "2. Tap
                // Share".
                Text("${step.id}. ${step.value}")
            }
            Text(content.legalText, modifier = Modifier.padding(top = 16.dp))
            // An empty disclaimer draws no Text at all, so no blank line is left after the legal
            // text.
            if (content.referralDisclaimer.isNotEmpty()) Text(content.referralDisclaimer)
        }
    }
}
