/*
 * Builds the SQLite schema for IxrariaDatabase and hands out its DAO. createOpenHelper gives Room
 * a delegate that creates or drops the four tables at version 3 and starts the invalidation
 * tracker when a database opens; TABLES names the same four tables for dropping, clearing and
 * change tracking, and ixrariaDao lazily builds one IxrariaDaoImpl per database.
 */
package app.ixraria.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import unnamed.IxrariaDaoImpl;

/**
 * IxrariaDatabase as Room's annotation processor would generate it: the four tables, the open
 * helper that creates them, the invalidation tracker and the DAO.
 */
public final class IxrariaDatabase_Impl extends IxrariaDatabase {
    /**
     * Shared with MIGRATION_2_3, so a fresh install and a database upgraded from version 2 end up
     * with the same breathing tags table; SQLite assigns breathingID.
     */
    public static final String CREATE_BREATHING_TAGS = "CREATE TABLE IF NOT EXISTS `breathingtag_tbl` ("
            + "`breathingID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `inhale` REAL NOT NULL, "
            + "`inhalehold` REAL NOT NULL, `exhale` REAL NOT NULL, `exhalehold` REAL NOT NULL, `cycles` TEXT NOT NULL, "
            + "`isBreathingPattern` INTEGER NOT NULL, `breathingDescription` TEXT NOT NULL)";

    /**
     * Tables are dropped and emptied in this order; each name must match a CREATE statement below.
     */
    private static final String[] TABLES = {"narration_tbl", "sounds_scape_tbl", "video_tbl", "breathingtag_tbl"};

    private volatile IxrariaDao _ixrariaDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The version given here is the one a new file is created at and an existing file is
        // upgraded to, so a version 2 file goes through MIGRATION_2_3.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Each favourite table is keyed on its id column, so it holds one row per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `narration_tbl` (`narrationId` TEXT NOT NULL, PRIMARY KEY(`narrationId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sounds_scape_tbl` (`soundsScapeId` TEXT NOT NULL, PRIMARY KEY(`soundsScapeId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_tbl` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL(CREATE_BREATHING_TAGS);
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Set on every open, so Room's queries and change notifications use this
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "3f6c2e0a9b8d4c71a5e2f0d9c8b7a613", "5d1e9c7b3a2f4e60b8c1d7a9e3f5b2c4");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no views or shadow tables, only changes to the four TABLES are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE fails, so the transaction is closed, and
            // without setTransactionSuccessful it rolls back.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open; with the checkpoint it gives the emptied space back on disk.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public IxrariaDao ixrariaDao() {
        // Once set, the volatile field is read without the lock; the lock guards only the first
        // creation.
        if (_ixrariaDao != null) {
            return _ixrariaDao;
        }
        synchronized (this) {
            if (_ixrariaDao == null) {
                _ixrariaDao = new IxrariaDaoImpl(this);
            }
            return _ixrariaDao;
        }
    }
}
