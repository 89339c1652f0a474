// Forwards the name the code uses to androidx.room.InvalidationTracker.
package y0;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class q_2 extends InvalidationTracker {
    /**
     * Passes every argument straight through; tableNames lists the tables whose changes the
     * tracker observes.
     */
    public q_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
