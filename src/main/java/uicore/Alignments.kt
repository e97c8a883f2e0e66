package uicore

/** The alignments the MFA screen's layout code reads (see ui.Alignments). */
object Alignments {
    @JvmField val start: w3.h_2 = ui.Alignments.start
    @JvmField val centerHorizontally: w3.h_2 = ui.Alignments.centerHorizontally
}
