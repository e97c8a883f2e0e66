/*
 * Deferred location-permission request: invoking it passes location permission names to the
 * helper's a method, chosen by kind, and returns Unit.
 */
package app.navigation;

import app.font.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionRequest implements Function0 {
    public final int kind;
    public final m permissionHelper;

    public LocationPermissionRequest(m mVar, int i) {
        this.kind = i;
        this.permissionHelper = mVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.permissionHelper.a("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
            case 1:
                this.permissionHelper.a("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
            // Kind 2 alone asks for fine and coarse location together as one array; kinds 0, 1, 3,
            // 4 and every other value, negatives included, pass fine location only, through the
            // single-string overload.
            case 2:
                this.permissionHelper.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return Unit.INSTANCE;
            case 3:
                this.permissionHelper.a("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
            case 4:
                this.permissionHelper.a("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
            default:
                this.permissionHelper.a("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
        }
    }
}
