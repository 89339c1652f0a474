// Forwards the name the code uses to androidx.room.RoomDatabase.
package y0;

import C0.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses implement the short-named abstract methods. Each RoomDatabase hook below calls its
 * counterpart, so Room's own calls reach the subclass.
 */
public abstract class C_2 extends RoomDatabase {
    /** getAutoMigrations */
    public abstract List f(LinkedHashMap autoMigrationSpecs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set h();

    /** getRequiredTypeConverters */
    public abstract Map i();

    /** createInvalidationTracker */
    public abstract q_2 d();

    /** createOpenHelper */
    public abstract h_2 e(g_2 configuration);

    /** assertNotSuspendingTransaction */
    public final void b() {
        // Room's check that the current thread is not inside a suspending transaction, reachable
        // under the short name b.
        assertNotSuspendingTransaction();
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // Copies into a LinkedHashMap because f takes that type; the copy keeps the source map's
        // iteration order.
        return f(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return h();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        return i();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // q_2 extends InvalidationTracker, so d's tracker is returned as is.
        return d();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Wraps Room's configuration in g_2 so e reads context, name and factory under short
        // names. Because e's h_2 is returned as a SupportSQLiteOpenHelper with no cast, h_2 must
        // be one.
        return e(new g_2(configuration));
    }
}
