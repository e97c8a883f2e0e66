/*
 * Defers one of seven static calls on a FeatureFlag until invoke(), with selector choosing which
 * one. Values 0 to 5 pick specific calls; 6, and any value outside that range including negatives,
 * runs the last call.
 */
package app.deferred;

import com.braze.managers.k0_2;
import com.braze.models.FeatureFlag;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DeferredFlagCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;
    public final FeatureFlag flag;

    /**
     * The flag is passed unchanged to whichever call the selector picks, and nothing here checks
     * it for null.
     */
    public DeferredFlagCall(FeatureFlag flag, int selector) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.models.outgoing.event.a_2.b(flag);
            case 1: return FeatureFlagsDataStoreProvider$Companion.b(flag);
            case 2: return k0_2.a(flag);
            case 3: return FeatureFlag.e(flag);
            case 4: return FeatureFlag.c(flag);
            case 5: return FeatureFlag.b(flag);
            default: return FeatureFlag.a(flag);
        }
    }
}
