/*
 * Replacement for the room backup library `ir.androidexception.roomdatabasebackupandrestore`
 * (Backup), which no package registry serves. Written from DengHi's callers (GoogleDriveUtil),
 * not from the original library: it writes every table of the Room database into a text file
 * as JSON (table -> list of rows, column -> value), synchronously, and reports the result.
 */
package ir.androidexception.roomdatabasebackupandrestore

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.GsonBuilder

import java.io.File

/**
 * Result of a backup or a restore: success, and a message (the error's when it failed).
 */
fun interface OnWorkFinishListener {
    fun onFinished(success: Boolean, message: String?)
}

/**
 * The tables the app owns: every table of sqlite_master except Android's and Room's own.
 */
internal fun userTables(database: SupportSQLiteDatabase): List<String> {
    val tables = ArrayList<String>()
    database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')").use { cursor ->
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0))
        }
    }
    return tables
}

class Backup {

    class Init {
        private var database: RoomDatabase? = null
        private var path: String? = null
        private var fileName: String? = null
        private var onWorkFinishListener: OnWorkFinishListener? = null

        fun database(database: RoomDatabase): Init {
            this.database = database
            return this
        }

        fun path(path: String): Init {
            this.path = path
            return this
        }

        fun fileName(fileName: String): Init {
            this.fileName = fileName
            return this
        }

        fun onWorkFinishListener(onWorkFinishListener: OnWorkFinishListener): Init {
            this.onWorkFinishListener = onWorkFinishListener
            return this
        }

        fun execute() {
            try {
                val sqLiteDatabase = database!!.openHelper.writableDatabase
                val backup = LinkedHashMap<String, List<Map<String, Any?>>>()
                for (table in userTables(sqLiteDatabase)) {
                    val rows = ArrayList<Map<String, Any?>>()
                    sqLiteDatabase.query("SELECT * FROM `$table`").use { cursor ->
                        while (cursor.moveToNext()) {
                            val row = LinkedHashMap<String, Any?>()
                            for (i in 0 until cursor.columnCount) {
                                row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                                    Cursor.FIELD_TYPE_NULL -> null
                                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                                    else -> cursor.getString(i)
                                }
                            }
                            rows.add(row)
                        }
                    }
                    backup[table] = rows
                }

                val file = File(path!!, fileName!!)
                file.writeText(GsonBuilder().serializeNulls().create().toJson(backup))
                onWorkFinishListener?.onFinished(true, file.path)
            } catch (e: Exception) {
                onWorkFinishListener?.onFinished(false, e.toString())
            }
        }
    }
}
