// Forwards the name the code uses to androidx.drawerlayout.widget.DrawerLayout.DrawerListener.
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Adds nothing, so implementers must still supply all four DrawerListener callbacks.
 */
public interface DrawerEvents extends DrawerLayout.DrawerListener {
}
