package attribution

import app.deeplink.BranchDeeplink
import app.netstate.Insights
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager
import io.branch.referral.Branch
import json.JsonReader

/**
 * Receives the result of each Branch session start and hands the referring link's parameters to
 * the deep-link manager. A failed start is only logged.
 */
class BranchAdapter(private val deepLinkManager: DeepLinkManager) {

    val listener: Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { referringParams, error ->
            if (error != null) {
                Insights.logVerbose("Branch session start failed: " + error.message)
            } else if (referringParams != null) {
                deepLinkManager.handleDeeplink(BranchDeeplink(JsonReader(referringParams.toString())))
            }
        }
}
