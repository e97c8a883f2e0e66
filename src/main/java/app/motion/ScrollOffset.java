/*
 * State record holding a long value and a PointerEvent result.
 */
package app.motion;

import app.input.PointerEvent;

public final class ScrollOffset extends StateRecord {
    public long field;
    public PointerEvent result;
}
