/*
 * A semantics lambda applies role 0 to the given scope and then sets a content description from
 * the shared labels. Kind 0 uses the scan button text, and every other kind uses the points button
 * text. The role is set before the description in both branches.
 */
package app.dashboard

import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope

class SemanticsCallback(
    val strings: SemanticsLabels,
    val kind: Int
) : Function1<SemanticsScope, Unit> {

    override fun invoke(semantics: SemanticsScope) {
        when (kind) {
            0 -> {
                SemanticsModifiers.applyRole(semantics, 0)
                SemanticsModifiers.applyContentDescription(semantics, strings.scanButtonContentDescription)
            }
            else -> {
                SemanticsModifiers.applyRole(semantics, 0)
                SemanticsModifiers.applyContentDescription(semantics, strings.pointsButtonContentDescription)
            }
        }
    }
}
