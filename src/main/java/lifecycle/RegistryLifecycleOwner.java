/*
 * Reports the RegistryLifecycle held in the public registry field as its Lifecycle, which is null
 * until that field is set.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RegistryLifecycleOwner implements LifecycleOwner {

    public RegistryLifecycle registry;

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }
}
