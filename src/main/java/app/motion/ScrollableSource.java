/*
 * ScrollTrigger subtype that carries one PointerEvent as its source.
 */
package app.motion;

import app.input.PointerEvent;

public final class ScrollableSource extends ScrollTrigger {
    public final PointerEvent source;

    public ScrollableSource(PointerEvent pointerEvent) {
        this.source = pointerEvent;
    }
}
