// Forwards the name the code uses to androidx.recyclerview.widget.DividerItemDecoration (VERTICAL).
package x0;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class v_2 extends DividerItemDecoration {
    public v_2(Context context) {
        super(context, VERTICAL);
    }
}
