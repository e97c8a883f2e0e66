package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility

/** Semantics blocks; [kind] 13 (the receipt camera's scan frame, a decoration) hides the node from accessibility. */
class SemanticsLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as SemanticsPropertyReceiver).hideFromAccessibility()
        return Unit
    }
}
