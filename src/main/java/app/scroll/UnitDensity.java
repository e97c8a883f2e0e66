/*
 * Density whose scale is exactly 1, so the arithmetic done in this class returns its input
 * unchanged. The methods that need unit formulas hand this instance to ComposeUtils, which then
 * reads the 1.0 factors returned here.
 */
package app.scroll;

import app.settings3.ComposeUtils;

import app.unit.Density;

public final class UnitDensity implements Density
{
    @Override
    public final float fixedDensity() {
        return 1.0f;
    }
    
    @Override
    public final float getDensity() {
        return 1.0f;
    }
    
    @Override
    public final float scaleBy(final float n) {
        return 1.0f * n;
    }
    
    @Override
    public final long toDpRect(final long n) {
        return ComposeUtils.toPxOffset(n, this);
    }
    
    @Override
    public final long toDpSize(final long n) {
        return ComposeUtils.toPxSize(n, this);
    }
    
    @Override
    public final int toIntPx(final float n) {
        return ComposeUtils.roundToPx(this, n);
    }
    
    @Override
    public final float toPxFromSize(final long n) {
        return ComposeUtils.toPxFromSp(n, this);
    }
    
    @Override
    public final long toSize(final float n) {
        // fromPx returns n as is, so toSize hands the raw value to ComposeUtils.toSp.
        return ComposeUtils.toSp(this, this.fromPx(n));
    }
    
    @Override
    public final float toSpFromSize(final long n) {
        return ComposeUtils.toPxFromSpAndEm(n, this);
    }
    
    @Override
    public final float fromIntPx(final int n) {
        return n / 1.0f;
    }
    
    @Override
    public final float fromPx(final float n) {
        return n / 1.0f;
    }
    
    @Override
    public final int roundToPx(final long n) {
        // The converted value is rounded to the nearest int; a converted 2.5 gives 3 under
        // Math.round.
        return Math.round(this.toPxFromSize(n));
    }
}
