/*
 * Value pair of a capture rate and an encode rate, compared field by field, so two instances with
 * the same numbers are interchangeable as map keys or set members.
 */
package app.capture.rates;

public final class CaptureEncodeRates {
    public final int captureRate;
    public final int encodeRate;

    public CaptureEncodeRates(int captureRate, int encodeRate) {
      this.captureRate = captureRate;
      this.encodeRate = encodeRate;
    }

    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CaptureEncodeRates)) return false;

      CaptureEncodeRates that = (CaptureEncodeRates) other;
      if (this.captureRate != that.captureRate) return false;
      return this.encodeRate == that.encodeRate;
    }

    /**
     * Integer.hashCode returns the int unchanged, so the hash is 31 * captureRate + encodeRate;
     * for example (30, 60) gives 31*30+60 = 990.
     */
    public final int hashCode() {
      int result = Integer.hashCode(this.captureRate);
      result = result * 31 + Integer.hashCode(this.encodeRate);
      return result;
    }

    public final String toString() {
      return "CaptureEncodeRates(captureRate=" + this.captureRate + ", encodeRate=" + this.encodeRate + ")";
    }
}
