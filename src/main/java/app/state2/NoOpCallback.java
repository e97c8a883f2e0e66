/*
 * Implements h0_2 with an a method that does nothing.
 */
package app.state2;

import h3.h0_2;

public final class NoOpCallback implements h0_2 {
    @Override
    public final void a() {
    }
}
