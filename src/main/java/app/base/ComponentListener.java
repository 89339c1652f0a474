// Minimal type for the Lottie internals copied into app/component/ComponentGroup.java.
package app.base;

/** Hears when an animated value changes. */
public interface ComponentListener {
    /**
     * Carries no value, so a listener must read the changed value from its source.
     */
    void onChanged();
}
