/*
 * Holds one lazily built Room database over the puppy and diary entities at schema version 2.
 * getAppDatabase hands it out, and destroyInstance closes and clears it. A database still at
 * version 1 is upgraded by MIGRATION_1_2.
 */
package com.bratatix.denghi.Model

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [PuppyInfoObject::class, DiaryInfoObject::class], version = 2)
abstract class DengHiRoomDatabase : RoomDatabase() {
    abstract fun getDengHiInfoDao() : DengHiInfoDao

    companion object {
        private var INSTANCE : DengHiRoomDatabase? = null

        /**
         * @comment
         *
         * 데이터베이스 마이그레이션
         *
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adds the character column used by PuppyInfoObject; existing rows get NULL in it.
                db.execSQL("ALTER TABLE PuppyInfoObject add column character TEXT")
            }
        }

        fun getAppDatabase(context: Context?) : DengHiRoomDatabase {

            if(INSTANCE == null) {
                // Only the call that builds the instance needs a context, and the !! throws if
                // that context is null.
                INSTANCE = Room.databaseBuilder(context!!,
                    DengHiRoomDatabase::class.java, "denghi-db")
                    .addMigrations(MIGRATION_1_2)
                    .allowMainThreadQueries()
                    .build()
            }

            return INSTANCE!!
        }

        fun destroyInstance() {

            if(INSTANCE?.isOpen == true) {
                INSTANCE?.close()
            }

            // After this, the next getAppDatabase call builds a fresh instance.
            INSTANCE = null
        }
    }
}
