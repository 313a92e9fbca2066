/*
 * Opens a read-only SQLite database copied from assets: createDataBase copies the file named by
 * databaseName into the databases folder, openDataBase opens that copy, and getQuotes reads the
 * quotes column of tableName. The file name is captured at construction, while tableName is read
 * on every getQuotes call.
 */
package v1;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the quotes of one language database shipped in assets. The screens pick the file and the
 * table through the two static fields before they create a config.
 */
public class LanguageDbConfig {

    /** Asset file name of the language database, for example "hin_db.db". */
    public static String databaseName;
    /** Table of the chosen category; each row holds one quote in its "quotes" column. */
    public static String tableName;

    public final Context context;
    public final String fileName;
    public SQLiteDatabase database;

    public LanguageDbConfig(Context context) {
        this.context = context;
        this.fileName = databaseName;
    }

    /**
     * Copies the database from assets into the app's databases folder unless it is already there.
     */
    public void createDataBase() throws IOException {
        File target = context.getDatabasePath(fileName);
        // An existing copy is never replaced, so a newer asset with the same name is not picked
        // up.
        if (target.exists()) {
            return;
        }
        // The databases folder may not exist yet on a fresh install.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public void openDataBase() throws SQLException {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(fileName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /** Every quote of tableName in stored order; opens the database first if needed. */
    public ArrayList<String> getQuotes() {
        if (database == null) {
            openDataBase();
        }
        ArrayList<String> quotes = new ArrayList<>();
        // Ordered by rowid, the stored order; a table name that does not exist makes the query
        // throw.
        try (Cursor cursor = database.query(tableName, new String[] {"quotes"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                quotes.add(cursor.getString(0));
            }
        }
        return quotes;
    }

    public void close() {
        if (database != null) {
            database.close();
            // Cleared so a later getQuotes reopens the database instead of using a closed one.
            database = null;
        }
    }
}
