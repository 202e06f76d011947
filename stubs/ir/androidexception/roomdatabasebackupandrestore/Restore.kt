/*
 * Replacement for the room backup library `ir.androidexception.roomdatabasebackupandrestore`
 * (Restore), which no package registry serves. Written from DengHi's callers (IntroActivity,
 * IntroGuestActivity, GoogleDriveUtil), not from the original library: it reads the JSON text
 * file that Backup writes, empties the database's tables and inserts the file's rows, in one
 * Room transaction, synchronously, and reports the result.
 */
package ir.androidexception.roomdatabasebackupandrestore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.RoomDatabase

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

import java.io.File

/**
 * Init holds the database, file path and listener, and execute restores on the calling thread. If
 * the database or path was never set, the exception is caught and the listener gets false with the
 * exception text. JSON integers are written as Long, other numbers as Double, anything else as
 * text, and rows that conflict are replaced.
 */
class Restore {

    class Init {
        private var database: RoomDatabase? = null
        private var backupFilePath: String? = null
        private var onWorkFinishListener: OnWorkFinishListener? = null

        fun database(database: RoomDatabase): Init {
            this.database = database
            return this
        }

        fun backupFilePath(backupFilePath: String): Init {
            this.backupFilePath = backupFilePath
            return this
        }

        fun onWorkFinishListener(onWorkFinishListener: OnWorkFinishListener): Init {
            this.onWorkFinishListener = onWorkFinishListener
            return this
        }

        fun execute() {
            try {
                val file = File(backupFilePath!!)
                if (!file.isFile) {
                    onWorkFinishListener?.onFinished(false, "backup file not found : $backupFilePath")
                    return
                }

                val type = object : TypeToken<Map<String, List<Map<String, Any?>>>>() {}.type
                val backup: Map<String, List<Map<String, Any?>>>? = GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .create()
                    .fromJson(file.readText(), type)
                if (backup == null) {
                    onWorkFinishListener?.onFinished(false, "backup file is empty : $backupFilePath")
                    return
                }

                val roomDatabase = database!!
                roomDatabase.runInTransaction(Runnable {
                    val sqLiteDatabase = roomDatabase.openHelper.writableDatabase
                    for (table in userTables(sqLiteDatabase)) {
                        sqLiteDatabase.execSQL("DELETE FROM `$table`")
                    }
                    for ((table, rows) in backup) {
                        for (row in rows) {
                            val values = ContentValues()
                            for ((column, value) in row) {
                                when (value) {
                                    null -> values.putNull(column)
                                    is Long -> values.put(column, value)
                                    is Double -> values.put(column, value)
                                    else -> values.put(column, value.toString())
                                }
                            }
                            sqLiteDatabase.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
                        }
                    }
                })
                onWorkFinishListener?.onFinished(true, file.path)
            } catch (e: Exception) {
                onWorkFinishListener?.onFinished(false, e.toString())
            }
        }
    }
}
