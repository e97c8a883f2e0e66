package rounding;

import app.netstate.Insights;

public final class FloatRounder
{
    // Rounds to two decimal places; a failure is reported and yields NaN.
    public static double roundToTwoDecimals(float value)
    {
        final int cnt = 2;
        double scale = 1.0;

        for (int i = 0; i < cnt; ++i)
        {
            scale *= 10.0;
        }

        double result;

        try
        {
            // Math.rint rounds halves to even, so 0.125f scales to 12.5, rounds to 12 and returns
            // 0.12, not 0.13.
            result = (Math.rint(value * scale) / scale);
        }
        catch (Throwable t)
        {
            Insights.reportThrowable(t, FloatRoundOp.INSTANCE, null, 12);
            result = Double.NaN;
        }

        return result;
    }
}
