// Plain stand-in for the experiment provider over the unserved experiment SDK: no assignments, every flag answers its default.
package app.experiment

/**
 * The experiments of the app, without the SDK behind them: a fetch finds nothing to assign, so
 * each flag keeps the default value it declares and no variation is known.
 */
open class ExperimentProvider {

    /** No SDK answers the fetch: nothing is assigned for [externalId]. */
    open suspend fun fetchExperimentData(externalId: String?) {
    }

    /** The flag's declared default, since no assignment is known. */
    open fun getTreatment(flag: ExperimentFlag): ExperimentFlagValue = flag.defaultValue

    /** The variation assigned to the user: none without the SDK. */
    open fun variation(): ExperimentVariant? = null
}
