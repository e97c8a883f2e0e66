package app.scanreceipt

import app.ui.deals.CaptureState

/** The camera is collecting frames and no capture has failed yet: the scan screen's first state. */
object CollectionState : CaptureState() {
    override fun toString(): String = "Collecting"
}
