/*
 * Density whose density and font scale are both fixed at 1, so the dp and px conversions here
 * leave values unchanged. Rounding, size, offset and sp conversions are handed to ComposeUtils
 * helpers with this density.
 */
package app.motion;

import app.settings3.ComposeUtils;
import app.unit.Density;

public final class UnitDensity implements Density {
    @Override // app.unit.Density
    public final float getDensity() {
        return 1.0f;
    }

    @Override // app.unit.Density
    public final float getFontScale() {
        return 1.0f;
    }

    @Override // app.unit.Density
    public final int roundToPx(float f) {
        return ComposeUtils.roundToPx(this, f);
    }

    @Override // app.unit.Density
    public final int roundToPx(long j) {
        // The sp value is first converted to px and then rounded to the nearest int, so 2.6 px
        // becomes 3.
        return Math.round(toPxFromSp(j));
    }

    @Override // app.unit.Density
    public final float toDp(float f) {
        // Dividing by the density of 1 leaves the value unchanged, so 24 px is 24 dp.
        return f / 1.0f;
    }

    @Override // app.unit.Density
    public final long toPxOffset(long j) {
        return ComposeUtils.toPxOffset(j, this);
    }

    @Override // app.unit.Density
    public final long toPxSize(long j) {
        return ComposeUtils.toPxSize(j, this);
    }

    @Override // app.unit.Density
    public final float toPxFromSp(long j) {
        return ComposeUtils.toPxFromSp(j, this);
    }

    @Override // app.unit.Density
    public final long toSp(float f) {
        // px goes to dp first, which changes nothing here, and then to sp.
        return ComposeUtils.toSp(this, toDp(f));
    }

    @Override // app.unit.Density
    public final float toDp(int i) {
        return i / 1.0f;
    }

    @Override // app.unit.Density
    public final float toPx(long j) {
        // This long overload goes through the sp-and-em helper rather than the plain sp one.
        return ComposeUtils.toPxFromSpAndEm(j, this);
    }

    @Override // app.unit.Density
    public final float toPx(float f) {
        return 1.0f * f;
    }
}
