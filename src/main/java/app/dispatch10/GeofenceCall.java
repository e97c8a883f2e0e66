/*
 * Defers a call on one BrazeGeofence: opcode 0 runs b2_2.a from the storage package, and any other
 * value runs the geofence manager's l. invoke hands back that call's result.
 */
package app.dispatch10;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;
import com.braze.storage.b2_2;

import kotlin.jvm.functions.Function0;

public final class GeofenceCall implements Function0 {
    public final int opcode;

    /**
     * Final and captured at construction, so the call sees the geofence passed then.
     */
    public final BrazeGeofence geofence;

    public GeofenceCall(BrazeGeofence geofence, int opcode) {
        this.opcode = opcode;
        this.geofence = geofence;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return b2_2.a(this.geofence);
            default:
                return BrazeGeofenceManager.l(this.geofence);
        }
    }
}
