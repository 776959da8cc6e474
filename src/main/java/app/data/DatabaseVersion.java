package app.data;

/**
 * Version numbers of the two local databases. MoonBook1.db, the older SQLite database, was last
 * upgraded to LEGACY_VERSION (its last upgrade step is gated "version < 1013"); MoonBook2.db, the
 * Room database, carries ROOM_VERSION (the schema version of AppDatabase_Impl). A file whose
 * version is below ROOM_VERSION is an older database that must be migrated into Room.
 */
public final class DatabaseVersion {
    static final int LEGACY_VERSION = 1013;
    static final int ROOM_VERSION = 1022;

    private DatabaseVersion() {
    }

    /** The version the older database is opened with, so that opening it runs its upgrade and the migration. */
    public static int getVersion() {
        return ROOM_VERSION;
    }

    public static int getRoomVersion() {
        return ROOM_VERSION;
    }

    /** The last version of the older database, the one DatabaseMigration copies from. */
    public static int getLatestVersion() {
        return LEGACY_VERSION;
    }

    public static int current() {
        return LEGACY_VERSION;
    }
}
