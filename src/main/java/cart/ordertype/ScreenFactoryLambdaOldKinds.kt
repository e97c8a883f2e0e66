package cart.ordertype

// The app's own kinds of ScreenFactoryLambda that nothing constructs any more: view-model owner producers of
// fragments that now take their view models by viewModels() (kinds 0, 2, 4-7, 9, 12, 14, 16, 18, 20, 22, 23, 26,
// 28; only CheckoutContactInfoFragment still builds kinds 10 and 11). Kinds 0, 4 and 22 name classes defined
// nowhere (RewardsDetailSheetFragment, FeedbackLambda, EditProfileViewModelLambda).
// Moved here verbatim from ScreenFactoryLambda.kt; stays out of the build.

import com.selnonex.dairyqueen.features.cart.ordertype.CartOrderTypeConfirmationBottomSheetFragment
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment
import com.selnonex.dairyqueen.features.dinein.DineInModalFragment
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import com.selnonex.dairyqueen.features.mydq.fanreferral.FanReferralShareFragment
import com.selnonex.dairyqueen.features.rewards.RewardsGuestFragment
import com.selnonex.dairyqueen.features.rewards.about.RewardsAboutFragment
import com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryFragment
import app.feedback.FeedbackLambda
import app.recentorders.FragmentProvider
import app.changepassword.compose.ChangePasswordViewModelLambda
import profile.EditProfileViewModelLambda
import app.rewards.ui.FragmentOwnerLambda

open class ScreenFactoryLambdaOldKinds(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return source as RewardsDetailSheetFragment
            2 -> return source as CartOrderTypeConfirmationBottomSheetFragment
            4 -> return (source as FeedbackLambda).invoke() as g1_2
            5 -> return (source as FragmentProvider).invoke() as g1_2
            6 -> return (source as FragmentProvider).invoke() as g1_2
            7 -> return source as CheckoutFragment
            9 -> return (source as ChangePasswordViewModelLambda).invoke() as g1_2
            12 -> return source as DineInModalFragment
            14 -> return source as EditFavoriteLocationFragment
            16 -> return source as RewardsGuestFragment
            18 -> return source as DineInSearchResultsFragment
            20 -> return source as RewardsAboutFragment
            22 -> return (source as EditProfileViewModelLambda).invoke() as g1_2
            23 -> return (source as FragmentOwnerLambda).invoke() as g1_2
            26 -> return source as FanReferralShareFragment
            28 -> return source as RewardsHistoryFragment
        }
        return null
    }
}
