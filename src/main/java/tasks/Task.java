/*
 * Queries a content provider at the given authority for one emoji-font row and turns that row into
 * a FontResult holding a result code and the font's URI.
 */
package tasks;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fonts.FontResult;

/** Asks a font provider for the emoji font: one row with "_id" and "result_code". */
public final class Task {
    public final String authority;

    public Task(String authority) {
        this.authority = authority;
    }

    public FontResult fetch(Context context) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        // Try-with-resources closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_id", "result_code"}, "query = ?", new String[]{"emojicompat-emoji-font"}, null)) {
            // 1 is "font not found".
            if (cursor == null || !cursor.moveToFirst()) {
                return new FontResult(1, null);
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            return new FontResult(cursor.getInt(cursor.getColumnIndexOrThrow("result_code")), ContentUris.withAppendedId(uri, id));
        }
    }
}
