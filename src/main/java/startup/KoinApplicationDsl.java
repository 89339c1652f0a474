// Forwards the name the code uses to org.koin.core.KoinApplication (the startKoin receiver).
package startup;

import org.koin.core.KoinApplication;

import container.KoinScope;

public final class KoinApplicationDsl {
    /**
     * Holds the application's Koin container, wrapped once at construction.
     */
    public final KoinScope koin;
    // KoinApplication keeps its allowOverride flag private; true is its default.
    public final boolean allowOverride = true;

    public KoinApplicationDsl(KoinApplication application) {
        // The wrapper is built once, so every later read sees the same Koin instance.
        this.koin = new KoinScope(application.getKoin());
    }
}
