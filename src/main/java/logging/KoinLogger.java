// Forwards the name the code uses to org.koin.core.logger.Logger.
package logging;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class KoinLogger {
    private final Logger logger;
    public final LogLevel level;

    public KoinLogger(Logger logger) {
        this.logger = logger;
        // Levels map by constant name, so every LogLevel name must match a Koin Level name or
        // valueOf throws IllegalArgumentException. The level is read only once, here.
        this.level = LogLevel.valueOf(logger.getLevel().name());
    }

    public void log(LogLevel level, String message) {
        logger.log(Level.valueOf(level.name()), message);
    }
}
