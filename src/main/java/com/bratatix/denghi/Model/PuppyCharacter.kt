package com.bratatix.denghi.Model

import java.io.Serializable

/**
 * @Class : PuppyCharacter
 * @comment
 *
 * 강아지 성격 목록 (Gson으로 json 문자열로 변환하여 저장한다.)
 *
 */
class PuppyCharacter : Serializable {

    var characterArrayList : ArrayList<CharacterObject>? = null

    /**
     * @Class : CharacterObject
     * @comment
     *
     * 선택한 성격의 R.array.character_list 위치
     *
     */
    class CharacterObject : Serializable {
        var position = 0
    }
}
