package lifecycle;

import l8.s_2;
import l8.w_2;

public final class RegistryLifecycleOwner implements w_2 {

    public RegistryLifecycle registry;

    @Override
    public final s_2 getLifecycle() {
        // Returns whatever registry currently holds, which is null until it is assigned.
        return registry;
    }
}
