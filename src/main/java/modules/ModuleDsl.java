// Forwards the name the code uses to org.koin.core.module.Module (the module { } receiver).
package modules;

import org.koin.core.module.Module;

import instances.SingleInstanceFactory;

public final class ModuleDsl {
    private final Module module;
    public final boolean createdAtStart;
    /**
     * These are inner classes so that each can reach the enclosing module, and each mirrors one of
     * Module's collections.
     */
    public final EagerInstances eagerInstances = new EagerInstances();
    public final Mappings mappings = new Mappings();

    public ModuleDsl(Module module) {
        this.module = module;
        // The flag is copied once at construction, so later changes to the module's flag are not
        // seen here.
        this.createdAtStart = module.get_createdAtStart();
    }

    public void declare(SingleInstanceFactory factory) {
        // Registers the factory in the module's mappings under its primary type.
        module.indexPrimaryType(factory.factory);
    }

    /** Module.eagerInstances */
    public final class EagerInstances {
        public boolean add(SingleInstanceFactory factory) {
            // eagerInstances is a set, so adding the same factory again returns false and changes
            // nothing.
            return module.getEagerInstances().add(factory.factory);
        }
    }

    /** Module.mappings; the definition's secondary types are handed on with the mapping. */
    public final class Mappings {
        public Object put(String key, SingleInstanceFactory factory) {
            // This mutates the shared inner definition before the put, so every holder of that
            // definition sees the secondary types as well.
            factory.definition.definition.setSecondaryTypes(factory.definition.secondaryTypes);
            return module.getMappings().put(key, factory.factory);
        }
    }
}
