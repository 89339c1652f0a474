// Minimal type for the file-picker names TestActivity uses (the stand-in is com.jaiselrahman.filepicker).
package e5;

import com.jaiselrahman.filepicker.config.Configurations;

/** The Configurations an e5.a_2 builder describes. */
public class b_2 extends Configurations {
    public b_2(a_2 builder) {
        // Pushes the four fields through the builder's own setters in one chain, then passes the
        // builder on, so the fields override earlier setter calls.
        super(builder.setCheckPermission(builder.a).setShowImages(builder.b).setShowVideos(builder.c).setShowFiles(builder.d));
    }
}
