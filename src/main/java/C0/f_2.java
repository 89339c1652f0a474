// Forwards the name the code uses to androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.
package C0;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class f_2 {
    /**
     * Built once in the constructor and read by h_2.Factory.i, which passes it to the wrapped
     * library factory.
     */
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public f_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        // The trailing false is the library's allowDataLossOnRecovery flag, so a failed open is
        // not silently recovered by deleting data.
        this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
    }
}
