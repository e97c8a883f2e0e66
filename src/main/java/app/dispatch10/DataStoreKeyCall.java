/*
 * Wraps a DataStoreKey so that a call into the server-config storage companion can run later; the
 * opcode chosen at construction selects g for 0 and c for any other value.
 */
package app.dispatch10;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DataStoreKeyCall implements Function0 {
    public final int opcode;

    public final DataStoreKey storeKey;

    /**
     * Both fields are final, so an instance always makes the same call with the same key.
     */
    public DataStoreKeyCall(DataStoreKey storeKey, int opcode) {
        this.opcode = opcode;
        this.storeKey = storeKey;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.g(this.storeKey);
            default:
                return ServerConfigDataStoreProvider$Companion.c(this.storeKey);
        }
    }
}
