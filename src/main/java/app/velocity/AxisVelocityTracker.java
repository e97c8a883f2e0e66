package app.velocity;

import kotlin.NoWhenBranchMatchedException;

import di.PolynomialFitter;
import app.util.DebugLog;

/**
 * Estimates velocity on one axis from up to 20 recent samples kept in a ring buffer, where index
 * always names the newest sample.
 */
public final class AxisVelocityTracker {
    public final VelocityStrategy strategy;
    public final int minPoints;
    public final boolean differential;
    public final DataPointAtTime[] dataPoints = new DataPointAtTime[20];
    public int index;
    public final float[] velocities = new float[20];
    public final float[] times = new float[20];
    public final float[] coefficients = new float[3];

    /**
     * @param differential If true, the AxisVelocityTracker expects to receive differential
     * coordinates. Use differential coordinates when mixing different input devices, such as
     * touchscreens and mouse pads. If the input device reports absolute coordinates, such as
     * when using a mouse on a screen, then differentialAxis should be false.
     */
    public AxisVelocityTracker(boolean differential, VelocityStrategy strategy) {
      this.differential = differential;
      this.strategy = strategy;

      // Differential input is rejected for Lsq2, so differential trackers must use Impulse.
      if (this.differential && this.strategy.equals(VelocityStrategy.Lsq2)) {
        throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
      }

      // Ordinal 0 fits a polynomial and needs 3 samples; ordinal 1 sums impulses between samples
      // and needs 2.
      switch (strategy.ordinal()) {
        case 0:
          minPoints = 3;
          break;
        case 1:
          minPoints = 2;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
    }

    public AxisVelocityTracker() {
      this(false, VelocityStrategy.Lsq2);
    }

    public AxisVelocityTracker(int flags) {
      // Builds a differential tracker that uses Impulse.
      this(true, VelocityStrategy.Impulse);
    }

    /**
     * Adds a data point for velocity calculation at a certain time point, overwriting the oldest
     * entry of the ring buffer.
     */
    public final void addDataPoint(long time, float dataPoint) {
      // Advance before writing, so the first sample lands in slot 1 and index points at the newest
      // sample. After the first lap, slots are reused in place.
      index = (index + 1) % 20;

      if (dataPoints[index] == null) {
        DataPointAtTime newDataPoint = new DataPointAtTime();
        newDataPoint.time = time;
        newDataPoint.dataPoint = dataPoint;
        dataPoints[index] = newDataPoint;
      } else {
        dataPoints[index].time = time;
        dataPoints[index].dataPoint = dataPoint;
      }
    }

    /**
     * Computes the estimated velocity at the latest added point. Returns 0 if no
     * point has been added or if the points added have the same time stamp. If there are not enough
     * recent data points to make a velocity calculation, returns zero.
     *
     * @param maximumVelocity Maximum velocity allowed in units/second.
     */
    public final float computeVelocity(float maximumVelocity) {
      float velocity = 0.0f;
      int consideredDataPointsCount = 0;

      // A non-positive or NaN maximum is only reported, not rejected, and the clamp below still
      // uses it.
      if (!(maximumVelocity > 0.0f)) {
        DebugLog.report("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
      }

      int index = this.index;
      DataPointAtTime dataPoint = dataPoints[index];
      if (dataPoint != null) {
        DataPointAtTime newestDataPoint = dataPoint;
        DataPointAtTime oldestDataPoint = newestDataPoint;
        // Walks backward from the newest sample. It stops at an empty slot, at a sample more than
        // 100 ms older than the newest, at a gap above 40 ms, or after 20 samples.
        while (true) {
          DataPointAtTime dataPointAtClampedIndex = dataPoints[index];
          if (dataPointAtClampedIndex == null) {
            break;
          }
          float ageMilliseconds = newestDataPoint.time - dataPointAtClampedIndex.time;
          float oldAgeMilliseconds = Math.abs(dataPointAtClampedIndex.time - oldestDataPoint.time);

          // The gap is measured from the previously visited sample, except for a non-differential
          // tracker not using Lsq2, where it is measured from the newest.
          if (strategy != VelocityStrategy.Lsq2 && !this.differential) {
            oldestDataPoint = newestDataPoint;
          } else {
            oldestDataPoint = dataPointAtClampedIndex;
          }

          if (ageMilliseconds > 100.0f || oldAgeMilliseconds > 40.0f) {
            break;
          }

          velocities[consideredDataPointsCount] = dataPointAtClampedIndex.dataPoint;
          // Times are stored as negative ages, so the newest sample sits at 0. Samples at 90 and
          // 100 ms give times -10 and 0, and slopes come out in units per millisecond.
          times[consideredDataPointsCount] = -ageMilliseconds;

          // Step back one slot, wrapping from 0 to 19.
          int i = index == 0 ? 20 : index;
          index = i - 1;

          consideredDataPointsCount++;
          if (consideredDataPointsCount >= 20) {
            break;
          }
        }
        // With fewer than minPoints samples, velocity stays 0.
        if (consideredDataPointsCount >= minPoints) {
          switch (strategy.ordinal()) {
            case 0:
              try {
                // coefficients[1] is the linear term of the fit in time, which is the slope at the
                // newest sample. A failed fit yields 0.
                PolynomialFitter.fit(times, velocities, consideredDataPointsCount, coefficients);
                float slope = this.coefficients[1];
                velocity = slope;
              } catch (IllegalArgumentException ex) {
                velocity = 0.0f;
              }
              break;
            case 1:
              // Goes from the oldest kept sample to the newest and skips equal timestamps. Work
              // accumulates from each segment's velocity, and velocity is recovered as
              // sign(work)*sqrt(2|work|).
              float work = 0.0f;
              int start = consideredDataPointsCount - 1;
              float time = times[start];
              for (int i = start; i > 0; i--) {
                int prev = i - 1;
                float currentTime = times[prev];
                if (time != currentTime) {
                  float vPrev = velocities[prev];
                  float vCurr = velocities[i];
                  float vDiff = this.differential ? -vPrev : vCurr - vPrev;
                  float tDiff = time - currentTime;
                  float v2 = vDiff / tDiff;

                  float sigma = Math.signum(work) * (float) Math.sqrt((double) (2 * Math.abs(work)));
                  work += (v2 - sigma) * Math.abs(v2);
                  if (i == start) {
                    // The first segment's work is halved. For example, values 0 at -10 ms and 10
                    // at 0 ms give v2=1, work 1 halved to 0.5, and sqrt(2*0.5)=1 unit/ms.
                    work *= 0.5f;
                  }
                  time = currentTime;
                }
              }
              float sigma = Math.signum(work) * (float) Math.sqrt((double) (2 * Math.abs(work)));
              velocity = sigma;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
          // Converts units per millisecond to units per second, then clamps to ±maximumVelocity,
          // with 0 and NaN both giving 0. For example, 3 units/ms becomes 3000, then 2000 when
          // maximumVelocity is 2000.
          velocity *= 1000;
          velocity = velocity != 0.0f && !Float.isNaN(velocity)
            ? (velocity > 0.0f ? (velocity > maximumVelocity ? maximumVelocity : velocity) : (velocity < (-maximumVelocity) ? -maximumVelocity : velocity))
            : 0.0f;
        }
      }
      return velocity;
    }
}
