package app.experiment

/** A value an experiment flag can take: a variant or an on/off mode. */
interface ExperimentFlagValue
