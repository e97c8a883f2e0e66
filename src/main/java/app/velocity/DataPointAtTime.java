/*
 * Mutable pair of a timestamp and a sample value, reused in place as a ring-buffer slot by the
 * velocity tracker; two points are equal when both fields match.
 */
package app.velocity;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DataPointAtTime)) {
        return false;
      }
      DataPointAtTime otherDataPoint = (DataPointAtTime) other;
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
      // which keeps equals consistent with hashCode.
      return time == otherDataPoint.time && Float.compare(dataPoint, otherDataPoint.dataPoint) == 0;
    }

    @Override
    public int hashCode() {
      // The hash is 31 times the time's hash plus the value's float hash; time 2 with value 0.0f
      // gives 2*31+0 = 62.
      return Float.hashCode(dataPoint) + (Long.hashCode(time) * 31);
    }

    @Override
    public String toString() {
      return "DataPointAtTime(time=" + time + ", dataPoint=" + dataPoint + ")";
    }
}
