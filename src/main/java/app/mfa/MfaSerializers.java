/*
 * Each serializer() call returns the shared MfaRouteSerializer.INSTANCE object.
 */
package app.mfa;

import kotlinx.serialization.KSerializer;

public final class MfaSerializers {
    public final KSerializer serializer() {
        return MfaRouteSerializer.INSTANCE;
    }
}
