// Forwards the name the code uses to org.koin.core.logger.Level (same constants, same order).
package logging;

public enum LogLevel {
    /**
     * KoinLogger converts to and from Koin's Level by name, so these names must stay identical to
     * Koin's.
     */
    DEBUG, INFO, WARNING, ERROR, NONE
}
