package app.feedback

import app.compose.bridge.SemanticsScope

class SemanticsLambda(private val owner: RatingState, private val kind: Int) :
    Function1<SemanticsScope, Unit> {
    /**
     * The scope is left untouched for every kind.
     */
    override operator fun invoke(p1: SemanticsScope) {
        // Neither variant sets any semantics property.
    }
}
