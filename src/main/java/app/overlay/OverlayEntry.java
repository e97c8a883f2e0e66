/*
 * Immutable pairing of an OverlayType with a w0_2 style that compares by value, so equal pairs
 * work as map keys or set members.
 */
package app.overlay;

import j$.util.Objects;

import m0.w0_2;

public final class OverlayEntry {
    public final OverlayType type;
    public final w0_2 style;

    public OverlayEntry(OverlayType type, w0_2 style) {
        this.type = type;
        this.style = style;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverlayEntry)) {
            return false;
        }
        OverlayEntry that = (OverlayEntry) o;
        return this.type == that.type && Objects.equals(this.style, that.style);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries hash alike; a null
        // style is tolerated.
        return Objects.hash(this.type, this.style);
    }
}
