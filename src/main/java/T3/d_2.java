// Forwards the name the code uses to TabLayout.OnTabSelectedListener (k = onTabSelected, f = onTabUnselected, a = onTabReselected).
package T3;

import com.google.android.material.tabs.TabLayout;

public interface d_2 extends TabLayout.OnTabSelectedListener {
    void k(g_2 tab);

    void f(g_2 tab);

    void a(g_2 tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        k(new g_2(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        f(new g_2(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        a(new g_2(tab));
    }
}
