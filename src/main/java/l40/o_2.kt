package l40

/** Shrunk name of kotlinx-datetime's LocalDate, as the splash models use it. */
typealias o_2 = kotlinx.datetime.LocalDate
