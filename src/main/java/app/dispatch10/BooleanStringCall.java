/*
 * Defers one of two static storage calls that take a Boolean and a String, chosen by the opcode
 * fixed at construction; invoke runs that call and returns its result unchanged.
 */
package app.dispatch10;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class BooleanStringCall implements Function0 {
    /**
     * Opcode 0 picks the banners companion's b, and every other value, negatives included, picks
     * the feature-flags companion's g.
     */
    public final int opcode;

    public final Boolean enabled;

    public final String key;

    public BooleanStringCall(Boolean enabled, String key, int opcode) {
        this.opcode = opcode;
        this.enabled = enabled;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return BannersDataStoreProvider$Companion.b(this.enabled, this.key);
            default:
                return FeatureFlagsDataStoreProvider$Companion.g(this.enabled, this.key);
        }
    }
}
