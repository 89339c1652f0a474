/*
 * Drives Room's create, drop, open and check steps for the two-table schema. On a new file,
 * createAllTables builds table_num_list and table_num and stamps the schema's identity hash. On a
 * destructive reset, dropAllTables removes both tables. On each open, onOpen hands the connection
 * to AppDatabase_Impl. onValidateSchema reads each live table's shape and compares it with the
 * expected one, stopping at the first mismatch.
 */
package O0;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.auto.redial.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * RoomOpenHelper delegate of AppDatabase (schema version 1): creates, drops and validates
 * table_num_list and table_num. Only kind 1 (this database) exists.
 */
public final class l_2 extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public l_2(AppDatabase_Impl database, int version, int kind) {
        // The version goes to Room's delegate, which compares it with the file's stored version to
        // decide between creating and migrating.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_num_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `count` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_num` (`num_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_id` INTEGER NOT NULL, `num` TEXT NOT NULL, `ext` TEXT NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash that Room compares on later opens, so this hash must change
        // together with any table definition above.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd34082444edccf0906e262586c3cd9f4')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_num_list`");
        db.execSQL("DROP TABLE IF EXISTS `table_num`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // No RoomDatabase.Callback is registered for this database.
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Handing the connection over lets the database object finish its own open steps before
        // any query runs.
        database.onDatabaseOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> listColumns = new HashMap<>(3);
        // The Column arguments are name, type, notNull, primary-key position and default. Position
        // 1 marks id as the only key column, and 0 keeps a column out of the key.
        listColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        listColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        listColumns.put("count", new TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean a live table that has any foreign key or index
        // fails the comparison.
        RoomOpenHelper.ValidationResult result = validate(db, new TableInfo("table_num_list", listColumns, new HashSet<>(0), new HashSet<>(0)), "lists.NumberList");
        // Returning early means the message names only the first table that differs, and table_num
        // is not checked at all.
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> numColumns = new HashMap<>(4);
        numColumns.put("num_id", new TableInfo.Column("num_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        numColumns.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        numColumns.put("num", new TableInfo.Column("num", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        numColumns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With table_num_list already valid, this result alone decides the whole check.
        return validate(db, new TableInfo("table_num", numColumns, new HashSet<>(0), new HashSet<>(0)), "storage.NumberEntity");
    }

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected, String entity) {
        // Reads the table as it exists in the file, so a missing table yields a TableInfo with no
        // columns and fails equals.
        TableInfo found = TableInfo.read(db, expected.name);
        if (!expected.equals(found)) {
            // For example, a changed count column yields "table_num_list(lists.NumberList).\n
            // Expected:\n…\n Found:\n…", with both TableInfo dumps filled in.
            return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
