package productdetail

/** What the customization sheet still has to act on after an option was chosen. */
sealed class PdpSelectionState {

    object None : PdpSelectionState() {
        override fun toString(): String = "None"
    }
}
