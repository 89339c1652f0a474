// Forwards the name the code uses to TabLayout.Tab (d = getPosition()).
package T3;

import com.google.android.material.tabs.TabLayout;

public final class g_2 {
    public final TabLayout.Tab tab;
    public final int d;

    public g_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.d = tab.getPosition();
    }
}
