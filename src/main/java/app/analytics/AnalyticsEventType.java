/*
 * Base for the error kinds reported to Insights when dispatching an analytics event throws, as
 * SignUpTracker does with SignupStartedEventError. Each subclass holds a label and an index. The
 * single override of ErrorMapper returns the label as the error subpackage, so that text comes
 * straight from the constructor.
 */
package app.analytics;

import app.core.ErrorMapper;

/**
 * Error type reported when logging an analytics event fails.
 */
public abstract class AnalyticsEventType extends ErrorMapper {

    /**
     * Every shared instance in this package is built with 0, and getErrorSubpackage gives the same
     * result for any value.
     */
    public final int index;
    /**
     * For example, ViewCartEventError.instance holds LogViewCartEventError.
     */
    public final String label;

    /**
     * Stores both values without checks; a null label would be returned as is by
     * getErrorSubpackage.
     */
    public AnalyticsEventType(String label, int index) {
        this.index = index;
        this.label = label;
    }

    // Every index yields the same label.
    @Override
    public final String getErrorSubpackage() {
        switch (index) {
            case 0:
                return label;
            case 1:
                return label;
            case 2:
                return label;
            case 3:
                return label;
            case 4:
                return label;
            case 5:
                return label;
            case 6:
                return label;
            case 7:
                return label;
            case 8:
                return label;
            case 9:
                return label;
            case 10:
                return label;
            case 11:
                return label;
            case 12:
                return label;
            case 13:
                return label;
            case 14:
                return label;
            case 15:
                return label;
            case 16:
                return label;
            case 17:
                return label;
            case 18:
                return label;
            case 19:
                return label;
            case 20:
                return label;
            case 21:
                return label;
            case 22:
                return label;
            case 23:
                return label;
            case 24:
                return label;
            case 25:
                return label;
            case 26:
                return label;
            case 27:
                return label;
            case 28:
                return label;
            default:
                return label;
        }
    }

}
