package app.ixraria.roomdb

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The app's Room database "ixraria_db", version 3 (IxrariaDatabase_Impl is its generated code,
 * written by hand).
 */
abstract class IxrariaDatabase : RoomDatabase() {
    abstract fun ixrariaDao(): IxrariaDao

    companion object {
        /** Version 3 added the breathing tags table. */
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(IxrariaDatabase_Impl.CREATE_BREATHING_TAGS)
            }
        }
    }
}
