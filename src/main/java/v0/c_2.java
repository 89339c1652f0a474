// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package v0;

import androidx.preference.Preference;

/** Preference summary provider: j(preference) gives the summary. */
public interface c_2 {
    /**
     * Receives the preference itself, so one provider can serve several preferences and read each
     * one's own state.
     */
    CharSequence j(Preference preference);
}
