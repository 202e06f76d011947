package com.bratatix.denghi.Model

import android.content.Context
import android.util.Log

import com.bratatix.denghi.Util.ioThread

/**
 * @Class : DengHiRoomManager
 * @comment
 *
 * Room을 통해 데이터베이스를 컨트롤하는 매니저
 *
 */
class DengHiRoomManager {

    /* Context & Value */
    private val TAG = "DengHiRoomManager"
    /**
     * A single manager; db is taken from the first call that finds it null.
     */
    companion object {
        private var INSTANCE : DengHiRoomManager? = null
        private var db : DengHiRoomDatabase? = null

        fun getInstance(context: Context?) : DengHiRoomManager {
            // Only creating the manager is locked. The db lookup runs outside the lock.
            synchronized(DengHiRoomManager::class.java) {
                if(INSTANCE == null) {
                    INSTANCE = DengHiRoomManager()
                }
            }

            // context is needed only until db is set, so later calls may pass null.
            if(db == null) {
                db = DengHiRoomDatabase.getAppDatabase(context)
            }
            return INSTANCE!!
        }
    }

    /**
     * @Class : DengHiRoomManager
     * @comment
     *
     * PuppyInfo를 데이터베이스에 추가한다.
     *
     * @param : puppyInfoObject
     */
    fun insertPuppyInfo(puppyInfoObject : PuppyInfoObject?) {
        // Work is posted to ioThread, so this returns before the write completes. Watch the DAO
        // LiveData to see the result.
        ioThread {
            Log.d(TAG, "insertPuppyInfo() called.")
            // A null argument throws inside the background task, not at the call site. If db is
            // null the call does nothing.
            db?.getDengHiInfoDao()?.insertPuppyInfo(puppyInfoObject!!)
        }
    }

    /**
     * @Class : DengHiRoomManager
     * @comment
     *
     * PuppyInfo를 데이터베이스에서 삭제한다.
     *
     * @param : puppyInfoObject
     */
    fun deletePuppyInfo(puppyInfoObject : PuppyInfoObject?) {
        ioThread {
            Log.d(TAG, "deletePuppyInfo() called.")
            // Room deletes by the primary key puppyId.
            db?.getDengHiInfoDao()?.deletePuppyInfo(puppyInfoObject!!)
        }
    }

    /**
     * @Class : DengHiRoomManager
     * @comment
     *
     * DiaryInfo를 데이터베이스에 추가한다.
     *
     * @param : diaryInfoObject
     */
    fun insertDiary(diaryInfoObject : DiaryInfoObject?) {
        ioThread {
            Log.d(TAG, "insertDiary() called.")
            db?.getDengHiInfoDao()?.insertDiary(diaryInfoObject!!)
        }
    }

    /**
     * @Class : DengHiRoomManager
     * @comment
     *
     * DiaryInfo를 데이터베이스에서 삭제한다.
     *
     * @param : diaryId
     */
    fun deleteDiary(diaryId : Int) {
        ioThread{
            Log.d(TAG, "deleteDiary() called. diaryId : $diaryId")
            db?.getDengHiInfoDao()?.deleteDiary(diaryId)
        }
    }
}
