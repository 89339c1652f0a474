// Same-shaped stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (internal in sqlite-framework), for CompatHelper.kt.
package app.compat.helpers

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** The framework SQLite open helper, obtained through the public FrameworkSQLiteOpenHelperFactory. */
class FrameworkSQLiteOpenHelper(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean,
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
)
