// Forwards the name the code uses to androidx.room.util.DBUtil (k = query without copying, no cancellation signal).
package M5;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class A_2 {
    public static Cursor k(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
