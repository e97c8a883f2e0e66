/*
 * Returns the shared UserDispatchAddressModelSerializer as this companion's serializer.
 */
package app.store2;

import kotlinx.serialization.KSerializer;

public final class OpenStatusCompanion {

    public final KSerializer serializer() {
        return UserDispatchAddressModelSerializer.INSTANCE;
    }
}
