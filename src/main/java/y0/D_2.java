// Forwards the name the code uses to androidx.room.RoomOpenHelper.
package y0;

import androidx.room.RoomOpenHelper;

public class D_2 extends RoomOpenHelper {
    public D_2(g_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        // Unwraps g_2 to the DatabaseConfiguration it holds, since RoomOpenHelper takes Room's own
        // type.
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
