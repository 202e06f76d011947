/*
 * Defines the Room row for one puppy, which is also Serializable. The character column holds JSON.
 * Its getter replaces a null or empty value with the JSON of a default PuppyCharacter holding two
 * entries, at positions 0 and 26, so callers never get an empty value.
 */
package com.bratatix.denghi.Model

import android.text.TextUtils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.Gson

import java.io.Serializable

@Entity(tableName = "PuppyInfoObject", indices = [Index(value = ["puppy_id"], unique = true)])
class PuppyInfoObject : Serializable {

    /**
     * With autoGenerate, the default id of 0 lets Room assign a new id on insert, while a nonzero
     * id targets an existing row that REPLACE overwrites.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "puppy_id") var puppyId : Int = 0
    var name : String? = null
    var imagePath : String? = null
    var birthDay : String? = null
    var isMale : Boolean = false
    var likeThings : String? = null
    var character : String? = null
        get() {
            // Room reads the column through this getter, so saving an object with no character
            // stores the default JSON rather than NULL.
            return when (TextUtils.isEmpty(field)) {
                true -> Gson().toJson(getDefaultCharacter())
                else -> field
            }
        }

    companion object {
        // 성격이 비어 있을 때 사용할 기본 항목 (position 0, 26)
        private fun getDefaultCharacter() : PuppyCharacter {
            val character = PuppyCharacter()
            character.characterArrayList = ArrayList()
            PuppyCharacter.CharacterObject().apply {
                this.position = 0
            }.let(character.characterArrayList!!::add)
            PuppyCharacter.CharacterObject().apply {
                this.position = 26
            }.let(character.characterArrayList!!::add)
            return character
        }
    }
}
