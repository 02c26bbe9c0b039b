package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The event log database and the wall clock its upload times are stamped with. */
public interface LogStorage {
    WallClock clock = System::currentTimeMillis;

    SQLiteDatabase getDatabase();

    /** Current time in epoch milliseconds. */
    interface WallClock {
        long getTime();
    }
}
