// Stand-in for the unserved Huawei HMS ads identifier API: only what this app calls.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Reads the HMS advertising id. HMS Core is not on this device, so there is none to read. */
public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** Fails as on a device without HMS Core. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not available on this device");
    }

    /** The advertising id and its tracking setting. */
    public static final class Info {
        private Info() {
        }
    }
}
