/*
 * Defers one of three calls that take a String key and a Long timestamp, selected by opcode.
 */
package app.dispatch10;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.p2_2;

import kotlin.jvm.functions.Function0;

public final class StringLongCall implements Function0 {
    public final int opcode;

    public final String key;

    /**
     * This is a boxed Long, so it can hold null; it is handed to the target without any check.
     */
    public final Long timestamp;

    public StringLongCall(String key, Long timestamp, int opcode) {
        this.opcode = opcode;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                // The two push companions take the timestamp first and the key second, so this
                // case and the next pass the fields in reverse order.
                String key = this.key;
                return PushDeliveryDataStoreProvider$Companion.b(this.timestamp, key);
            case 1:
                String key2 = this.key;
                return PushMaxDataStoreProvider$Companion.a(this.timestamp, key2);
            default:
                // p2_2.a takes the key first, which matches the order the fields are declared in.
                return p2_2.a(this.key, this.timestamp);
        }
    }
}
