/*
 * Maps each stored feeling key to its drawable and to the image view id used to pick it, and
 * getFeeling turns a saved key back into a constant.
 */
package com.bratatix.denghi.Base

import android.util.Log

import com.bratatix.denghi.R

/**
 *
 * 댕이 감정에 대해 키값으로 표현한다.
 *
 */
enum class eFeelingType(var key : Int, var resource : Int, var radioButtonId : Int) {
    FUN(0, R.drawable.img_feel_fun, R.id.feelingFunImageView),
    HAPPY(1, R.drawable.img_feel_happy, R.id.feelingHappyImageView),
    SAD(2, R.drawable.img_feel_sad, R.id.feelingSadImageView),
    ANGRY(3, R.drawable.img_feel_angry, R.id.feelingAngryImageView),
    DEFAULT(4, R.drawable.img_feel_default, R.id.feelingDefaultImageView);

    companion object {
        private const val TAG = "eFeelingType"

        /**
         * Scans all five constants in turn; an unknown key such as 7 falls back to DEFAULT instead
         * of failing.
         */
        fun getFeeling(key : Int) : eFeelingType {
            Log.d(TAG, "getFeeling() called. key : " + key)
            for (e in values()) {
                if (e.key == key) {
                    return e
                }
            }
            return DEFAULT
        }
    }
}
