/*
 * Reads every row of table_num whose list_id matches the given list and maps each row to a
 * NumberEntity. It goes straight to the DAO's database with a one-argument Room query.
 */
package app.redial.calls

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import lists.NumberList as NumberEntry
import redialdao.NumberDao as NumberDao_Impl
import storage.NumberEntity

// Loads all numbers that belong to the given list.
suspend fun loadNumbersForList(
    database: NumbersRepository,
    list: NumberEntry
): List<NumberEntity> {
    val dao = database.source.dao as NumberDao_Impl
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM table_num WHERE list_id = ?", 1)
    statement.bindLong(1, list.id)
    val db = dao.db
    db.b()
    val cursor: Cursor = query(db, statement, false, null)
    try {
        // A missing column throws IllegalArgumentException, and the finally block still closes the
        // cursor and releases the statement.
        val numIdIndex = getColumnIndexOrThrow(cursor, "num_id")
        val listIdIndex = getColumnIndexOrThrow(cursor, "list_id")
        val numIndex = getColumnIndexOrThrow(cursor, "num")
        val extIndex = getColumnIndexOrThrow(cursor, "ext")
        // Presized to the row count, so no matching rows gives an empty list.
        val result = ArrayList<NumberEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val numId = cursor.getLong(numIdIndex)
            val listId = cursor.getLong(listIdIndex)
            val num = cursor.getString(numIndex)
            val ext = cursor.getString(extIndex)
            // The constructor order is num, ext, numId, listId, which differs from the column
            // order.
            result.add(NumberEntity(num, ext, numId, listId))
        }
        return result
    } finally {
        cursor.close()
        statement.release()
    }
}
