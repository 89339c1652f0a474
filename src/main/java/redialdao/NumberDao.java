/*
 * Implements RedialDao over table_num with Room's runtime helpers on the database C_2. The
 * constructor builds one insert adapter and two shared delete statements, and every later call
 * reuses them. Writes run inside a transaction, count runs a one-shot pooled query, and
 * numbersOfList returns a Flow that reruns its query whenever table_num changes. Each blocking
 * method first asserts that it is not inside a suspending transaction.
 */
package redialdao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import storage.NumberEntity;

import y0.C_2;

/** RedialDao as Room 2.6 generates it (RedialDao_Impl), written by hand. */
public final class NumberDao implements RedialDao {
    public final C_2 db;
    /**
     * Compiled once and reused for every insert through the adapter.
     */
    private final EntityInsertionAdapter<NumberEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteOfListStatement;

    public NumberDao(C_2 db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<NumberEntity>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a numId of 0 into NULL, so SQLite assigns the next row id.
                // For example, numId 0 gets a fresh id, numId 7 is stored as 7, and ABORT makes a
                // second row with 7 fail.
                return "INSERT OR ABORT INTO `table_num` (`num_id`,`list_id`,`num`,`ext`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NumberEntity entity) {
                statement.bindLong(1, entity.numId);
                statement.bindLong(2, entity.listId);
                // bindString does not accept null, so num and ext must both be non-null when
                // inserted.
                statement.bindString(3, entity.num);
                statement.bindString(4, entity.ext);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_num WHERE num_id = ?";
            }
        };
        this.deleteOfListStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_num WHERE list_id = ?";
            }
        };
    }

    @Override
    public long insert(NumberEntity number) {
        // Throws when the caller runs in the context of a suspending transaction, where this
        // blocking call is not allowed.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the new row id. A conflict makes this throw, so the transaction ends without
            // success and nothing is kept.
            long id = insertionAdapter.insertAndReturnId(number);
            db.setTransactionSuccessful();
            return id;
        } finally {
            // Commits only if setTransactionSuccessful ran. Otherwise the insert is rolled back.
            db.endTransaction();
        }
    }

    @Override
    public void delete(long numId) {
        // num_id is the primary key, so at most one row goes, and an unknown id deletes nothing.
        execute(deleteStatement, numId);
    }

    @Override
    public void deleteOfList(long listId) {
        // Removes every number whose list_id matches, or no rows if the list has none.
        execute(deleteOfListStatement, listId);
    }

    private void execute(SharedSQLiteStatement shared, long id) {
        db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one while that is in use, so
        // the finally below must release it.
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Releasing after the transaction ends lets the next delete reuse the compiled
            // statement.
            shared.release(statement);
        }
    }

    @Override
    public int count(long listId) {
        // A pooled query with one argument slot. It goes back to the pool in the finally below,
        // after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_num WHERE list_id = ?", 1);
        query.bindLong(1, listId);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // COUNT(*) yields one row, so for example three numbers in list 2 give 3. The 0 branch
            // only covers a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<NumberEntity>> numbersOfList(long listId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_num WHERE list_id = ?", 1);
        query.bindLong(1, listId);
        // false means no transaction is needed. The table list lets Room's invalidation tracker
        // rerun this callable after any write to table_num, including insert and both deletes
        // above, so collectors get a fresh list.
        return CoroutinesRoom.createFlow(db, false, new String[] {"table_num"}, () -> {
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                // Indexes are looked up by name once before the loop, so the column order of
                // SELECT * does not matter.
                int numIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num_id");
                int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list_id");
                int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
                // Sized to the row count, so the list never has to grow.
                List<NumberEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The constructor order is num, ext, numId, listId, which differs from the
                    // column order.
                    result.add(new NumberEntity(cursor.getString(numIndex), cursor.getString(extIndex), cursor.getLong(numIdIndex), cursor.getLong(listIdIndex)));
                }
                return result;
            } finally {
                cursor.close();
            }
        });
    }
}
