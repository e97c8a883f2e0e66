/*
 * Capture result that carries a points count and is compared and hashed by that count alone.
 */
package app.scanreceipt;

import app.ui.deals.CaptureState;

import helpers.CommonHelpers;

public final class PointsSuccess extends CaptureState {

    public final int points;

    public PointsSuccess(int points) {
        this.points = points;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointsSuccess)) {
            return false;
        }
        return this.points == ((PointsSuccess) obj).points;
    }

    @Override
    public final int hashCode() {
        // The raw count is the hash, so equal counts always hash alike; for example, 50 points
        // hashes to 50.
        return this.points;
    }

    @Override
    public final String toString() {
        // Builds the text from the count and the two fixed pieces through CommonHelpers.concat.
        return CommonHelpers.concat(this.points, "Success(points=", ")");
    }
}
