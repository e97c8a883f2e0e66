package app.velocity;

/**
 * Helper for tracking the velocity of pointer movement in two dimensions.
 */
public final class TwoAxisVelocityTracker {
    public final AxisVelocityTracker xAxis;
    public final AxisVelocityTracker yAxis;
    public long timestamp;

    public TwoAxisVelocityTracker() {
      VelocityStrategy strategy = VelocityStrategy.Lsq2;
      // Both axes use the no-argument tracker, which means Lsq2 on absolute coordinates.
      this.xAxis = new AxisVelocityTracker();
      this.yAxis = new AxisVelocityTracker();
    }

    /**
     * Provide a new data point for the velocity tracking.
     *
     * @param eventTime The event time associated with this pointer movement
     * @param position The position associated with this pointer movement
     */
    public final void addPosition(long eventTime, long position) {
      // position packs two floats' bits, x in the high 32 and y in the low 32; for example x=1.0f,
      // y=2.0f is 0x3F80000040000000.
      float posX = Float.intBitsToFloat((int) (position >> 32));
      this.xAxis.addDataPoint(eventTime, posX);

      float posY = Float.intBitsToFloat((int) (position & 0xffffffffL));
      this.yAxis.addDataPoint(eventTime, posY);
    }
}
