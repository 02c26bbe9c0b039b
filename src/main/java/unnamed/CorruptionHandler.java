/*
 * Deletes a SQLite database's files once SQLite reports corruption. onCorruption first makes the
 * holder's cached DatabaseWrapper wrap the reported database and logs its path. If the database is
 * already closed, it deletes the main file by path. Otherwise it reads the attached-database list,
 * closes the wrapper, and then deletes each listed file, or the main file when the list could not
 * be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler
implements DatabaseErrorHandler {
    public final Logger2 owner;
    public final ContentBuilderHolder holder;

    public CorruptionHandler(Logger2 owner, ContentBuilderHolder openHelper) {
        this.owner = owner;
        this.holder = openHelper;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        this.owner.getClass();
        // reading the field makes sure the class is initialized
        int classInit = SqliteConstants.CLASS_INIT;
        database.getClass();
        ContentBuilderHolder delegate = this.holder;
        DatabaseWrapper reference = (DatabaseWrapper) delegate.delegate;
        // The cached wrapper is reused only when it wraps this same database; otherwise a new one
        // replaces it, so the holder always ends up pointing at the reported connection.
        if (reference == null || !reference.database.equals(database)) {
            delegate.delegate = reference = new DatabaseWrapper(database);
        }
        SQLiteDatabase sqLiteDatabase = reference.database;
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + sqLiteDatabase.getPath());
        if (!sqLiteDatabase.isOpen()) {
            String path = sqLiteDatabase.getPath();
            if (path != null) {
                Logger2.deleteDatabaseFile(path);
            }
        } else {
            List<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    // The list is read before closing because it comes from the open connection.
                    // On Android it also contains the main database, so the loop below removes the
                    // main file too.
                    attachedDbs = sqLiteDatabase.getAttachedDbs();
                }
                catch (SQLiteException ignored) {}
                try {
                    reference.close();
                }
                catch (IOException ignored) {}
            }
            finally {
                // delete every attached database, or the main file if the list is unavailable
                if (attachedDbs != null) {
                    for (Pair<String, String> pair : attachedDbs) {
                        Logger2.deleteDatabaseFile(pair.second);
                    }
                } else {
                    String path = sqLiteDatabase.getPath();
                    if (path != null) {
                        Logger2.deleteDatabaseFile(path);
                    }
                }
            }
        }
    }
}
