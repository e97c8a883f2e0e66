package cart.ordertype

import androidx.compose.ui.node.LayoutNode
import com.selnonex.dairyqueen.features.cart.ordertype.CartOrderTypeConfirmationBottomSheetFragment
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import com.selnonex.dairyqueen.features.dinein.DineInModalFragment
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import com.selnonex.dairyqueen.features.mydq.fanreferral.FanReferralShareFragment
import com.selnonex.dairyqueen.features.rewards.RewardsGuestFragment
import com.selnonex.dairyqueen.features.rewards.about.RewardsAboutFragment
import com.selnonex.dairyqueen.features.rewards.history.RewardsHistoryFragment
import h3.q2_2
import l8.g1_2
import app.feedback.FeedbackLambda
import app.recentorders.FragmentProvider
import app.changepassword.compose.ChangePasswordViewModelLambda
import profile.EditProfileViewModelLambda
import app.rewards.ui.FragmentOwnerLambda
import r4.i0_2
import r4.w1_2

class ScreenFactoryLambda(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds 0-28 each expect a fixed source type. Any other kind, negative ones included, treats
     * source as a ScreenFactoryLambda. A source of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return source as RewardsDetailSheetFragment
            // Unwrapping branches call the inner provider and require its result to be a g1_2.
            1 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            2 -> return source as CartOrderTypeConfirmationBottomSheetFragment
            3 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            4 -> return (source as FeedbackLambda).invoke() as g1_2
            5 -> return (source as FragmentProvider).invoke() as g1_2
            6 -> return (source as FragmentProvider).invoke() as g1_2
            7 -> return source as CheckoutFragment
            8 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            9 -> return (source as ChangePasswordViewModelLambda).invoke() as g1_2
            10 -> return source as CheckoutContactInfoFragment
            11 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            12 -> return source as DineInModalFragment
            13 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            14 -> return source as EditFavoriteLocationFragment
            15 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            16 -> return source as RewardsGuestFragment
            17 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            18 -> return source as DineInSearchResultsFragment
            19 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            20 -> return source as RewardsAboutFragment
            21 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            22 -> return (source as EditProfileViewModelLambda).invoke() as g1_2
            23 -> return (source as FragmentOwnerLambda).invoke() as g1_2
            24 -> {
                val nodeState = source as i0_2
                // Only when g holds false and c is set is q called on c; otherwise nothing
                // happens.
                val enabled = (nodeState.g as q2_2).value as Boolean
                if (!enabled && nodeState.c != null) {
                    (nodeState.c as h3.y_2).q()
                }
                return Unit
            }
            25 -> {
                val layoutState = (source as w1_2).a()
                val root = layoutState.a
                val size = root.`getFoldedChildren$ui`().size
                val previousSize = layoutState.n
                // Nothing is flagged or remeasured while the folded child count still equals n.
                if (previousSize != size) {
                    val nodeMap = layoutState.f
                    val values = nodeMap.c
                    val metadata = nodeMap.a
                    val lastIndex = metadata.size - 2
                    // Flags every node state held in the map for forced recomposition.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // The test fails only when the word has at least one byte below 128,
                            // so words without one are skipped.
                            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                // The last word scans 7 slots and every earlier one 8. With
                                // lastIndex 3, index 3 gives (0).inv() ushr 31 = 1, so 8 - 1 = 7;
                                // index 2 gives 0, so 8.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                var slot = 0
                                while (slot < slotCount) {
                                    // A byte below 128 marks a filled slot, whose value is at
                                    // index * 8 + slot.
                                    if ((255L and word) < 128L) {
                                        (values[(index shl 3) + slot] as i0_2).d = true
                                    }
                                    word = word shr 8
                                    slot++
                                }
                                // Only the last word has fewer than 8 slots, so the scan ends
                                // there.
                                if (slotCount != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                    // With a lookahead root, a lookahead remeasure is requested; otherwise a plain
                    // one is. Neither is requested while its measure is already pending.
                    if (root.`getLookaheadRoot$ui`() != null) {
                        if (!root.`getLookaheadMeasurePending$ui`()) {
                            LayoutNode.`requestLookaheadRemeasure$ui$default`(layoutState.a, false, false, false, 7, null)
                        }
                    } else if (!root.`getMeasurePending$ui`()) {
                        LayoutNode.`requestRemeasure$ui$default`(layoutState.a, false, false, false, 7, null)
                    }
                }
                return Unit
            }
            26 -> return source as FanReferralShareFragment
            27 -> return (source as ScreenFactoryLambda).invoke() as g1_2
            28 -> return source as RewardsHistoryFragment
            else -> return (source as ScreenFactoryLambda).invoke() as g1_2
        }
    }
}
