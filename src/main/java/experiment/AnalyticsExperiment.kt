package experiment

import javax.inject.Inject

/** The analytics experiment this install takes part in, once known. */
class AnalyticsExperiment @Inject constructor() {
    @Volatile
    var experiment: Experiment? = null

    data class Experiment(val name: String, val variant: String?)
}
