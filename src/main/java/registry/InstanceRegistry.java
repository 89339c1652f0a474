// Forwards the name the code uses to org.koin.core.registry.InstanceRegistry (its live instance map).
package registry;

import java.util.Map;

public final class InstanceRegistry {
    public final Map definitions;

    public InstanceRegistry(org.koin.core.registry.InstanceRegistry registry) {
        // definitions is whatever getInstances returns at construction, and it is never reassigned
        // afterwards.
        this.definitions = registry.getInstances();
    }
}
