package app.scanreceipt

import app.ui.deals.CaptureState

/** A frame was captured and its code is being looked up: the camera screen shows its spinner. */
object LoadingState : CaptureState() {
    override fun toString(): String = "Loading"
}
