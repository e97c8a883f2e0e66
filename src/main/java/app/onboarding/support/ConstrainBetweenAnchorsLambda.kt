/*
 * Supplies a constraint block that places a layout item between two vertical anchors and centers
 * it vertically in the parent. The index chooses between an exact start link and a start link with
 * a -100 dp margin.
 */
package app.onboarding.support

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

class ConstrainBetweenAnchorsLambda(
    private val startAnchor: VerticalAnchor,
    private val endAnchor: VerticalAnchor,
    private val index: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (index) {
            0 ->
                with(scope) {
                    start.linkTo(startAnchor)
                    end.linkTo(endAnchor)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }

            else ->
                with(scope) {
                    // Index 0 and every other index differ only in this -100 dp start margin.
                    start.linkTo(startAnchor, (-100).dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(endAnchor)
                }
        }
    }
}
