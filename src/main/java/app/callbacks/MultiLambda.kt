package app.callbacks

import app.experiment.ExperimentGroup
import app.experiment.ExperimentVariant

/** Shared body of several small lambdas, selected by [kind]. */
class MultiLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Only the kinds the app builds are here (7 and 8: experiment variant parsers, 16: runs a
     * function); the library kinds merged into this class are in MultiLambdaOtherKinds.kt.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            16 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }
            // Only these exact, case-sensitive strings match. Any other string gives null rather
            // than a default variant.
            7 -> when (p1 as String) {
                "control_onboarding_image" -> ExperimentVariant.Control
                "treatment_onboarding_image" -> ExperimentVariant.Treatment
                else -> null
            }
            8 -> when (p1 as String) {
                "treatment" -> ExperimentGroup.Treatment
                "control" -> ExperimentGroup.Control
                else -> null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
