package app.common

/**
 * Outcome of a request shown on screen.
 */
sealed class ResultState {
    /** The outcomes under the names the view models post them to the hosting activity (qf.ActivityViewState). */
    companion object {
        val Loading: ResultState get() = CommonOptionC.INSTANCE
        val Ready: ResultState get() = CommonOptionD.INSTANCE
        fun Error(throwable: Throwable): ResultState = ErrorResult(throwable)
    }
}
