/*
 * Returns the shared SessionConfigsKSerializer; every call yields the same static instance.
 */
package session.config;

import kotlinx.serialization.KSerializer;

public final class SessionConfigSerializerAccess {
    public final KSerializer serializer() {
        return SessionConfigsKSerializer.instance;
    }
}
