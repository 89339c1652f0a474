// Forwards the name the code uses to androidx.room.DatabaseConfiguration (a = context, b = name,
// c = sqliteOpenHelperFactory).
package y0;

import C0.h_2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class g_2 {
    /**
     * Kept whole so D_2 can hand it back to RoomOpenHelper unchanged.
     */
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final h_2.Factory c;

    public g_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        // Room's factory is wrapped in h_2.Factory, so code using the short names gets it as that
        // type.
        this.c = new h_2.Factory(configuration.sqliteOpenHelperFactory);
    }
}
