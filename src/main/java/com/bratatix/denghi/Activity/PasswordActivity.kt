/*
 * Collects a four-digit screen password from ten digit buttons into four text slots, either to set
 * a new one or to check it. In setting mode a full entry switches, after half a second, to confirm
 * mode, holding that entry as the expected value. A matching re-entry is saved through
 * PreferenceManager and opens the completion screen, while a mismatch shows an error and clears
 * the slots. When started with the intro extra, it begins in confirm mode against the stored
 * password and, on a match, calls the static success listener instead of saving. Back steps from
 * confirm to setting unless opened from intro.
 */
package com.bratatix.denghi.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.PreferenceManager
import com.bratatix.denghi.databinding.ActivityPasswordBinding
import com.bratatix.denghi.view.PasswordButton

class PasswordActivity : BaseActivity() {
    private var isFromIntro = false
    private var userScreenPassword: String = ""
    private var passwordMode: ePasswordMode = ePasswordMode.SETTING

    private lateinit var binding: ActivityPasswordBinding
    private lateinit var userPasswordTextViewList: ArrayList<TextView>

    companion object {
        const val EXTRA_FROM_CLASS_NAME = "EXTRA_FROM_CLASS_NAME"

        // Static, so a caller can register it before starting the activity; it is cleared in
        // onDestroy once the activity finishes, so it must be set again before each launch.
        private var onSuccessListener: OnPasswordSuccess? = null
        fun setOnPasswordSuccessListener(onSuccessListener: OnPasswordSuccess) {
            this.onSuccessListener = onSuccessListener
        }
    }

    enum class ePasswordMode {
        SETTING, CONFIRM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_password)

        // Only the exact name string "IntroActivity" turns on intro mode; any other or missing
        // value keeps setting mode.
        intent?.extras?.let {
            val fromClassName = it.getString(EXTRA_FROM_CLASS_NAME)
            if ("IntroActivity" == fromClassName) {
                isFromIntro = true
            }
        }

        initView()
    }

    private fun initView() {
        val passwordButtonList = arrayListOf<PasswordButton>(
            binding.passwordOne,
            binding.passwordTwo,
            binding.passwordThree,
            binding.passwordFour,
            binding.passwordFive,
            binding.passwordSix,
            binding.passwordSeven,
            binding.passwordEight,
            binding.passwordNine,
            binding.passwordZero,
        )

        userPasswordTextViewList = arrayListOf<TextView>(
            binding.firstPasswordTextView,
            binding.secondPasswordTextView,
            binding.thirdPasswordTextView,
            binding.fourthPasswordTextView,
        )



        passwordButtonList.forEach {
            it.setOnClickListener { v ->
                addPwdNumber(v)
            }
        }


        // Runs after the digit listeners are attached; modeChange replaces the title and clears
        // the slots.
        if (isFromIntro) {
            val setPassword = PreferenceManager.getInstance(this).getString(PreferenceManager.KEY_SCREEN_PASSWORD)
            modeChange(ePasswordMode.CONFIRM, setPassword)
        }

        binding.passwordRemove.setOnClickListener {
            removePwdNumber()
        }

        binding.passwordCancel.setOnClickListener {
            finish()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun addPwdNumber(view: View) {
        // The digit comes from the button's tag, not from its visible label.
        val inputPwd = view.tag.toString()
        Log.d(TAG, " inputPwd : " + inputPwd)

        // Fills the first empty slot; once all four are full, further taps change nothing but
        // still re-run the check.
        for (textView in userPasswordTextViewList) {
            if (textView.text.isEmpty()) {
                textView.text = inputPwd
                break
            }
        }

        checkInvalidScreenPwd()
    }

    private fun checkInvalidScreenPwd() {
        val password: String

        // Only the last slot decides completeness, because slots fill in order; for example, after
        // 1, 2, 3 the fourth is empty and nothing happens.
        if (userPasswordTextViewList[userPasswordTextViewList.size - 1].text.isEmpty()) {
            return
        } else {
            password = StringBuilder().apply {
                userPasswordTextViewList.forEach {
                    append(it.text)
                }
            }.toString()
        }

        if (ePasswordMode.SETTING == passwordMode) {
            // The delay lets the fourth digit stay visible briefly before modeChange clears the
            // slots.
            Looper.myLooper()?.let {
                Handler(it).postDelayed({
                    modeChange(ePasswordMode.CONFIRM, password)
                }, 500)
            }
        } else if (userScreenPassword == password) {
            // In intro mode with a listener set, success ends here without saving; with no
            // listener it falls through and saves as in setting.
            if (isFromIntro) {
                onSuccessListener?.let {
                    it.onSuccess()
                    finish()
                    return
                }
            }
            PreferenceManager.getInstance(this).setScreenPassword(userScreenPassword)
            movePasswordCompleteActivity()
        } else {
            binding.passwordErrorTextView.visibility = View.VISIBLE
            clearPwd()
        }
    }

    private fun clearPwd() {
        userPasswordTextViewList.forEach {
            it.text = ""
        }
    }

    private fun removePwdNumber() {
        // Scans from the end and clears only the last filled slot; does nothing when all slots are
        // empty.
        for (i in userPasswordTextViewList.size - 1 downTo 0) {
            if (TextUtils.isEmpty(userPasswordTextViewList[i].text).not()) {
                userPasswordTextViewList[i].text = ""
                return
            }
        }
    }

    private fun modeChange(mode: ePasswordMode, screenPwd: String) {
        Log.d(TAG, "modeChange() called. mode : " + mode)

        when (mode) {
            ePasswordMode.SETTING -> {
                userScreenPassword = ""
                passwordMode = ePasswordMode.SETTING
                binding.toolbarTitle.text = getString(R.string.password_setting)
                clearPwd()
                if (binding.passwordErrorTextView.visibility == View.VISIBLE) {
                    binding.passwordErrorTextView.visibility = View.GONE
                }
            }
            ePasswordMode.CONFIRM -> {
                userScreenPassword = screenPwd
                passwordMode = ePasswordMode.CONFIRM
                binding.toolbarTitle.text = getString(R.string.password_confirm)
                clearPwd()
            }
            else -> {}
        }
    }

    interface OnPasswordSuccess {
        fun onSuccess()
    }

    private fun movePasswordCompleteActivity() {
        val intent = Intent(this, PasswordCompleteActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Intro finishes directly, setting leaves normally, and confirm goes back to setting,
     * discarding the first entry.
     */
    override fun onBackPressed() {
        if (isFromIntro) {
            finish()
        } else if (ePasswordMode.SETTING == passwordMode) {
            super.onBackPressed()
        } else {
            modeChange(ePasswordMode.SETTING, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only on a real finish keeps the listener across a recreation such as rotation.
        if (isFinishing) {
            onSuccessListener = null
        }
    }
}
