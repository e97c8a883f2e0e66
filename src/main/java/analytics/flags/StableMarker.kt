package analytics.flags

/** The storage a float value is read from and written to through an error mapper's accessors. */
interface StableMarker
