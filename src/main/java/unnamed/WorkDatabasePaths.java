/*
 * Holds constants only: a log tag and the file suffixes moved along with the database.
 */
package unnamed;

/**
 * WorkManager's database file helper: its log tag and the suffixes of the files that live next to
 * the database and move with it (-journal, -shm, -wal).
 */
public final class WorkDatabasePaths {
    public static final String TAG = WorkLogger.createTag("WrkDbPathHelper");
    /**
     * Each suffix is appended to the database path to name its journal, shared-memory and
     * write-ahead files.
     */
    public static final String[] EXTRA_FILES = {"-journal", "-shm", "-wal"};

    private WorkDatabasePaths() {
    }
}
