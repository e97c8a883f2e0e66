// The measurer and its semantics property are published by the layout library only for its inline functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.support

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that sets the node's designInfoProvider to the measurer it was built with, which
 * exposes that measurer through the node's semantics.
 */
internal class OwnerDispatchLambda(
    private val owner: Measurer,
    private val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every index, including values outside 0 to 5, assigns the same owner, so repeated calls
     * leave the property unchanged.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (index) {
            0 -> scope.designInfoProvider = owner
            1 -> scope.designInfoProvider = owner
            2 -> scope.designInfoProvider = owner
            3 -> scope.designInfoProvider = owner
            4 -> scope.designInfoProvider = owner
            5 -> scope.designInfoProvider = owner
            else -> scope.designInfoProvider = owner
        }
    }
}
