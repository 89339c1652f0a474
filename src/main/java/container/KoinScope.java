// Forwards the name the code uses to org.koin.core.Koin.
package container;

import java.util.List;

import org.koin.core.Koin;

import logging.KoinLogger;
import registry.InstanceRegistry;

public final class KoinScope {
    private final Koin koin;
    public final KoinLogger logger;
    public final InstanceRegistry instanceRegistry;

    /**
     * Both wrappers are built once from the given Koin, so logger and instanceRegistry stay tied
     * to that container for this object's life.
     */
    public KoinScope(Koin koin) {
        this.koin = koin;
        this.logger = new KoinLogger(koin.getLogger());
        this.instanceRegistry = new InstanceRegistry(koin.getInstanceRegistry());
    }

    /**
     * Passes the modules straight to Koin: allowOverride lets a later definition replace an
     * earlier one with the same key, and createEagerInstances builds createdAtStart singles at
     * once.
     */
    public void loadModules(List modules, boolean allowOverride, boolean createEagerInstances) {
        koin.loadModules(modules, allowOverride, createEagerInstances);
    }
}
