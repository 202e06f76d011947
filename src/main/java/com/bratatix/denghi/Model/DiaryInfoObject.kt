package com.bratatix.denghi.Model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.bratatix.denghi.Base.eFeelingType

import java.io.Serializable

/**
 * @Class : DiaryInfoObject
 * @comment
 *
 * 댕댕이 일기 정보 (date : yyyyMMddHHmmss, feeling : eFeelingType 키값)
 *
 */
@Entity(tableName = "DiaryInfoObject")
class DiaryInfoObject : Serializable {

    @PrimaryKey(autoGenerate = true)
    var diaryId : Int = 0
    var date : String? = null
    var feeling : Int = eFeelingType.DEFAULT.key
    var content : String? = null
    var imagePath : String? = null
}
