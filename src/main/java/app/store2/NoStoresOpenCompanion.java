/*
 * Returns the shared DispatchAddressModelSerializer as this companion's serializer.
 */
package app.store2;

import kotlinx.serialization.KSerializer;

public final class NoStoresOpenCompanion {

    public final KSerializer serializer() {
        return DispatchAddressModelSerializer.INSTANCE;
    }
}
