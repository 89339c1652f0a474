// Helper TestActivity names: resolves a picked file's Uri to a path it can open.
package a3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class a_2 {
    /**
     * The file path of a picked file: a content Uri is looked up in its provider's "_data"
     * column (null when the provider has none); any other Uri gives its path.
     */
    public static String t(Uri uri, Context context) {
        if ("content".equals(uri.getScheme())) {
            // The projection asks only for _data. The try-with-resources closes the cursor on
            // every path, including the early return below.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex("_data");
                    // getColumnIndex gives -1 when the provider lacks the column, which becomes
                    // null instead of a failing getString.
                    return column < 0 ? null : cursor.getString(column);
                }
            }
            // Also reached when the query returns a null cursor or no rows.
            return null;
        }
        return uri.getPath();
    }
}
