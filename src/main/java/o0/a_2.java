// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package o0;

/** Profile installer diagnostics: q() = profile is compressed, t(code, data) = install result. */
public interface a_2 {
    void q();

    /**
     * Implementations get code and data exactly as passed, since nothing here limits the values of
     * code or the type of data.
     */
    void t(int code, Object data);
}
