/*
 * Holds one row of the lists table, and Room maps its public fields to columns by name.
 */
package lists;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Room entity of table_num_list: a named list of numbers; count is the number count as text. */
@Entity(tableName = "table_num_list")
public final class NumberList {
    /**
     * An id of 0 means the row is not saved yet, because NumDao's insert turns 0 into NULL and
     * SQLite then assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String count;

    public NumberList(String name, String count, long id) {
        this.name = name;
        this.count = count;
        this.id = id;
    }
}
