/*
 * Two-argument composable callback whose mode is fixed by the constructor used. Variant 0 draws
 * the dismissable header held in the scan screen state, and variant 1 draws the full scan screen
 * content. Both take a composer and an integer of change flags and return Unit.
 */
package app.rewards3;

import app.rewards4.ScanRewardsComposables;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanRewardsCallback implements Function2 {
    // 0 renders the header, any other value renders the screen content.
    public final int variant;
    public final ScanScreenState state;

    public ScanRewardsCallback(ScanScreenState scanScreenState) {
        this.variant = 0;
        this.state = scanScreenState;
    }

    /**
     * The int argument is ignored; choosing this overload alone selects variant 1.
     */
    public ScanRewardsCallback(ScanScreenState scanScreenState, int i11) {
        this.variant = 1;
        this.state = scanScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                // The second argument is false only when the low two bits of the flags equal 2,
                // for example flags 2 or 6; when this check fails, R is called instead of drawing
                // the header.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    ScanRewardsComposables.dismissableHeader(this.state.header, composer, 0);
                } else {
                    composer.R();
                }
                break;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                // Content is drawn on every call; the incoming flags are unboxed but not passed
                // on, and a value computed from 1 is supplied instead.
                ScanScreenKt.ScanScreenContent(this.state, composer2, j_2.o(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
