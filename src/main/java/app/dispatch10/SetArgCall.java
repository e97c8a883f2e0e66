/*
 * Defers a call on one Set: opcode 0 sends it to the SDK-metadata companion's b, and every other
 * value sends it to h0_2.a. invoke returns that result.
 */
package app.dispatch10;

import com.braze.managers.h0_2;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetArgCall implements Function0 {
    public final int opcode;

    public final Set set;

    public SetArgCall(Set set, int opcode) {
        this.opcode = opcode;
        this.set = set;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return SdkMetadataDataStoreProvider$Companion.b(this.set);
            default:
                return h0_2.a(this.set);
        }
    }
}
