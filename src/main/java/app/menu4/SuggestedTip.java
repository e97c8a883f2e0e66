/*
 * Immutable tip suggestion holding a percent, an amount and a selected flag, with equality and
 * hashing that agree for floating-point values.
 */
package app.menu4;


public final class SuggestedTip {
    public final float percent;
    public final float amount;
    public final boolean selected;

    public SuggestedTip(float percent, float amount, boolean selected) {
        this.percent = percent;
        this.amount = amount;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedTip)) {
            return false;
        }
        SuggestedTip suggestedTip = (SuggestedTip) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.percent, suggestedTip.percent) != 0) {
            return false;
        }
        if (Float.compare(this.amount, suggestedTip.amount) != 0) {
            return false;
        }
        return this.selected == suggestedTip.selected;
    }

    @Override
    public final int hashCode() {
        // Expanded, percent bits are weighted by 961 (31 squared) and amount bits by 31, and
        // selected then adds 1231 or 1237.
        return ((Float.floatToIntBits(this.amount) + Float.floatToIntBits(this.percent) * 31) * 31 + (this.selected ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuggestedTip(percent=");
        sb.append(this.percent);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", selected=");
        return sb.append(this.selected).append(")").toString();
    }
}
