// Part of the stand-in for the unserved Huawei HMS location API: the failure every call reports.
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/** HMS Core is not on this device, so every location and geofence call fails the same way. */
final class HmsUnavailable {
    private HmsUnavailable() {
    }

    static <TResult> Task<TResult> task() {
        return Tasks.fromException(new IllegalStateException("HMS Core is not available on this device"));
    }
}
