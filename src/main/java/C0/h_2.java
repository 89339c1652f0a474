// Forwards the name the code uses to androidx.sqlite.db.SupportSQLiteOpenHelper (and its Factory, i = create).
package C0;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Every call goes unchanged to the wrapped helper. getDelegate exposes that helper so Room's
 * DelegatingOpenHelper lookup can unwrap it.
 */
public class h_2 implements SupportSQLiteOpenHelper, DelegatingOpenHelper {
    private final SupportSQLiteOpenHelper delegate;

    public h_2(SupportSQLiteOpenHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    /**
     * This closes the wrapped helper itself, so databases already handed out by
     * getWritableDatabase or getReadableDatabase belong to a closed helper afterwards.
     */
    @Override
    public void close() {
        delegate.close();
    }

    /**
     * Wraps a library factory so callers can build helpers from an f_2 instead of a library
     * Configuration.
     */
    public static final class Factory {
        private final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public h_2 i(f_2 configuration) {
            // Creates the helper through the wrapped factory and then wraps it, so callers always
            // get an h_2 and never the raw helper.
            return new h_2(factory.create(configuration.configuration));
        }
    }
}
