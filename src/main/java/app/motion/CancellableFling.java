/*
 * Consumes one fling delta by turning the single-axis value into an offset through the gateway,
 * dispatching it, and mapping the consumed result back to one axis. Before dispatching, it aborts
 * the fling by throwing when the delta is nonzero and the gateway's shouldContinue callback
 * returns false.
 */
package app.motion;

public final class CancellableFling implements Consumer2 {
    public final GiftCardGateway animation;
    public final ScrollDispatcher decay;

    public CancellableFling(GiftCardGateway giftCardGateway, ScrollDispatcher scrollDispatcher) {
        this.animation = giftCardGateway;
        this.decay = scrollDispatcher;
    }

    @Override // app.motion.Consumer2
    public final float consume(float f) {
        float fAbs = Math.abs(f);
        GiftCardGateway giftCardGateway = this.animation;
        // A zero delta skips the continue check, so a zero step never raises the cancellation.
        if (fAbs != 0.0f && !((Boolean) giftCardGateway.shouldContinue.invoke()).booleanValue()) {
            throw new androidx.compose.foundation.t1_2("The fling animation was cancelled", 0);
        }
        // Going in, the delta passes through toOffset and then applyReverse; the dispatcher's
        // result comes back through undoReverse and then toSingleAxis, in mirror order.
        return giftCardGateway.toSingleAxis(giftCardGateway.undoReverse(this.decay.dispatch(2, giftCardGateway.applyReverse(giftCardGateway.toOffset(f)))));
    }
}
