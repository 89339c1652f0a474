/*
 * Gives the lists table an insert, a delete, a count update and an observed query on top of a
 * RoomDatabase. The three write statements are built once in the constructor: the insert through
 * an EntityInsertionAdapter, and the other two as SharedSQLiteStatements that are acquired, bound,
 * run and released on each call. Every write runs synchronously inside its own transaction, and
 * assertNotSuspendingTransaction forbids calling it from inside a suspending transaction.
 */
package numdao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import lists.NumberList;

/** DAO of table_num_list (the lists), in the shape Room 2.6 generates, written by hand. */
public final class NumDao {
    public final RoomDatabase db;
    private final EntityInsertionAdapter<NumberList> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement updateCountStatement;

    public NumDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<NumberList>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id, while a
                // nonzero id replaces the row that already has that id.
                return "INSERT OR REPLACE INTO `table_num_list` (`id`,`name`,`count`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NumberList entity) {
                statement.bindLong(1, entity.id);
                // bindString does not accept null, so name and count must both be set before
                // insert.
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.count);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_num_list WHERE id = ?";
            }
        };
        this.updateCountStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "UPDATE table_num_list SET count = ? WHERE id = ?";
            }
        };
    }

    /** Inserts or replaces the list; returns its row id. */
    public long insert(NumberList list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // For example, inserting a list with id 0 into an empty table returns 1, and inserting
            // with id 7 returns 7.
            long id = insertionAdapter.insertAndReturnId(list);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public void delete(long id) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        // A delete of an id that does not exist changes no rows and raises nothing.
        execute(deleteStatement, statement);
    }

    public void updateCount(long id, String count) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateCountStatement.acquire();
        statement.bindString(1, count);
        // Parameters follow the SQL order: count is the first and id the second.
        statement.bindLong(2, id);
        execute(updateCountStatement, statement);
    }

    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The outer finally releases the statement even when the update or the transaction
            // throws, so the next acquire can reuse it.
            shared.release(statement);
        }
    }

    /** All lists, emitted again whenever table_num_list changes. */
    public Flow<List<NumberList>> getAll() {
        // The query is acquired once per getAll call and reused on every re-run of the flow's
        // callable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_num_list", 0);
        // The false marks this as a read outside a transaction, and the table array tells Room
        // which table's changes re-run the query.
        return CoroutinesRoom.createFlow(db, false, new String[] {"table_num_list"}, () -> {
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                List<NumberList> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The constructor order is name, count, id, which differs from the column
                    // order, so the indices are looked up by name above.
                    result.add(new NumberList(cursor.getString(nameIndex), cursor.getString(countIndex), cursor.getLong(idIndex)));
                }
                return result;
            } finally {
                cursor.close();
            }
        });
    }
}
