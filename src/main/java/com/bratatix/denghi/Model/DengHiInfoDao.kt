/*
 * Declares the Room queries over the puppy and diary tables. Reads return LiveData, which Room
 * refreshes when the tables change, while inserts and deletes run on the calling thread.
 */
package com.bratatix.denghi.Model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao interface DengHiInfoDao {

    /**
     * With REPLACE, inserting a row whose puppy_id already exists overwrites it, so this insert
     * also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPuppyInfo(puppyInfoObject: PuppyInfoObject)

    @Delete
    fun deletePuppyInfo(puppyInfoObject: PuppyInfoObject)

    @Query("SELECT * FROM PuppyInfoObject where puppy_id = :mPuppyId limit 1")
    fun getPuppyInfo(mPuppyId : Int) : LiveData<PuppyInfoObject>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDiary(diaryInfoObject: DiaryInfoObject)

    @Query("Delete FROM DiaryInfoObject WHERE diary_id = :mDiaryId")
    fun deleteDiary(mDiaryId : Int)

    /**
     * Year and month are matched as exact strings, so they must be in the same format as the
     * stored values.
     */
    @Query("SELECT * FROM DiaryInfoObject WHERE updateYear = :year AND updateMonth = :month")
    fun getDiaryList(year : String, month : String) : LiveData<List<DiaryInfoObject>>

    @Query("SELECT * FROM DiaryInfoObject WHERE diary_id = :mDiaryId")
    fun getDiaryFromId(mDiaryId : Int) : LiveData<DiaryInfoObject>

    @Query("SELECT * FROM DiaryInfoObject")
    fun getAllDiaryList() : LiveData<List<DiaryInfoObject>>
}
