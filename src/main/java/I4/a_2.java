// Minimal type for the library defaults merged into app/compat/helpers/CompatHelper.kt.
package I4;

import android.graphics.Bitmap;

/** A bitmap pool: a/f get a bitmap, b returns one, k trims, m clears. */
public interface a_2 {
    /**
     * a and f take the same arguments; which one reuses a pooled bitmap is left to the
     * implementation.
     */
    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    Bitmap f(int width, int height, Bitmap.Config config);

    /**
     * The interface sets no range for level; implementations decide what each value trims.
     */
    void k(int level);

    void m();
}
