/*
 * SQLiteOpenHelper over favourites.db at schema version 1: the first getReadableDatabase or
 * getWritableDatabase call creates the file and runs onCreate once, and the three methods then
 * read, insert and delete quote text.
 */
package v1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The user's favourite quotes, one row each in the table "favourite", shared by every screen.
 */
public class FavouritesStore extends SQLiteOpenHelper {

    public FavouritesStore(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourite (id INTEGER PRIMARY KEY AUTOINCREMENT, quote TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    /** Favourites in the order they were added. */
    public ArrayList<String> getAllFavourites() {
        ArrayList<String> favourites = new ArrayList<>();
        // Ordering by the autoincrement id gives insertion order; an empty table gives an empty
        // list, and the cursor is closed even if reading fails.
        try (Cursor cursor = getReadableDatabase().query("favourite", new String[] {"quote"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                favourites.add(cursor.getString(0));
            }
        }
        return favourites;
    }

    public void addFavourite(String quote) {
        ContentValues values = new ContentValues();
        values.put("quote", quote);
        // No duplicate check: adding the same quote twice stores two rows.
        getWritableDatabase().insert("favourite", null, values);
    }

    public void removeFavourite(String quote) {
        // Deletes every row whose text matches exactly, so duplicates go together.
        getWritableDatabase().delete("favourite", "quote = ?", new String[] {quote});
    }
}
