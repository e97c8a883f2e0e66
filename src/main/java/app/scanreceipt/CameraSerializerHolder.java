/*
 * Returns the shared CameraScanRouteSerializer instance, typed as a KSerializer, on each call.
 */
package app.scanreceipt;

import kotlinx.serialization.KSerializer;

public final class CameraSerializerHolder {

    public final KSerializer serializer() {
        return CameraScanRouteSerializer.INSTANCE;
    }
}
