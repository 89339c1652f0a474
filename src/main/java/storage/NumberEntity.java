/*
 * The Room row of table_num. Its four public fields map to the columns num_id, list_id, num and
 * ext, and rows are built through the four-argument constructor. A numId of 0 means the row is not
 * stored yet, because the insert turns 0 into NULL so SQLite generates the id.
 */
package storage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Room entity of table_num: one number (with its extension) of the list listId. */
@Entity(tableName = "table_num")
public final class NumberEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "num_id")
    public long numId;
    @ColumnInfo(name = "list_id")
    public long listId;
    public String num;
    public String ext;

    public NumberEntity(String num, String ext, long numId, long listId) {
        this.num = num;
        this.ext = ext;
        this.numId = numId;
        this.listId = listId;
    }
}
