package app.startup

import app.core.ErrorMapper

/** A failure of a start step that has no classification of its own (e.g. the experiment fetch). */
object DefaultCheckpoint : ErrorMapper() {
    override fun getErrorSubpackage(): String = "StartupDefaultCheckpoint"

    override fun toString(): String = "DefaultCheckpoint"
}

/** The signed-in user came back without an external id, so analytics can't identify them. */
object MissingExternalIdClassification : ErrorMapper() {
    override fun getErrorSubpackage(): String = "StartupMissingExternalId"

    override fun toString(): String = "MissingExternalIdClassification"
}
