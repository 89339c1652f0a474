// Minimal type for the file-picker names TestActivity uses (the stand-in is com.jaiselrahman.filepicker).
package e5;

import com.jaiselrahman.filepicker.config.Configurations;

/** Configurations.Builder with its flags as fields: a = checkPermission, b = showImages, c = showVideos, d = showFiles. */
public class a_2 extends Configurations.Builder {
    /**
     * All four start false. b_2's constructor reads them once, so later changes never reach a b_2
     * that is already built.
     */
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
}
