package app.parcel

/**
 * Lifecycle of a placed order. Parcels store the constant name.
 */
enum class JobStatus {
    IN_PROGRESS,
    SCHEDULED,
    COMPLETED,
    CANCELED,
}
