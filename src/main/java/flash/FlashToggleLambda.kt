package flash

import app.scanreceipt.FlashState

/** The flash button's click ([kind] 26): turns the torch on when it is off, else off; no camera, no torch. */
class FlashToggleLambda(private val kind: Int, private val flashState: FlashState, private val controller: s1.e_2) : Function0<Any?> {
    override fun invoke(): Any? {
        if (flashState != FlashState.Unavailable) controller.real.enableTorch(flashState == FlashState.Off)
        return Unit
    }
}
