/*
 * Shows a screen for contacting the developers. It is launched through startActivity with an
 * ArgInfo sent as a Serializable extra, and onCreate reads that extra back. initView then wires a
 * messenger button, an email button and a back button. The messenger button is shown only when
 * Utility.isAppInstall finds Utility.KAKAO_PACKAGE, and the email button's label is chosen by the
 * same check.
 */
package com.bratatix.denghi.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.Utility
import com.bratatix.denghi.databinding.ActivityChatWithDenghiBinding
import java.io.Serializable

class ChatWithDenghiActivity : AppCompatActivity() {

    companion object {
        /**
         * Puts argInfo under BaseActivity.EXTRA_ACTIVITY_INFO, the same key onCreate reads, so
         * callers should launch through this method rather than with a bare Intent.
         */
        fun startActivity(activity: AppCompatActivity, argInfo: ArgInfo) {
            val intent = Intent(activity, ChatWithDenghiActivity::class.java)
            intent.putExtra(BaseActivity.EXTRA_ACTIVITY_INFO, argInfo)
            activity.startActivity(intent)
        }
    }

    class ArgInfo() : Serializable {
        var puppyInfoObject: PuppyInfoObject = PuppyInfoObject()
    }

    private lateinit var argInfo : ArgInfo
    lateinit var binding : ActivityChatWithDenghiBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_with_denghi)
        // The cast throws if the extra is missing, so this activity depends on being started
        // through startActivity above.
        argInfo = intent.getSerializableExtra(BaseActivity.EXTRA_ACTIVITY_INFO) as ArgInfo
        initView()
    }

    private fun initView() {
        val isKakaoInstalled = Utility.isAppInstall(this, Utility.KAKAO_PACKAGE)
        binding.kakaoButton.visibility = if(isKakaoInstalled) View.VISIBLE else View.GONE
        binding.kakaoButton.setOnClickListener {
            val uri = Uri.parse("https://open.kakao.com/o/exampleChat")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        binding.emailButtonTextView.text = if(isKakaoInstalled) getString(R.string.chat_with_denghi_email)
        else getString(R.string.chat_with_denghi_kakao)
        binding.emailButton.setOnClickListener {
            // The email is built with the puppy name from the ArgInfo passed in at launch.
            Utility.sendEmail(this, argInfo.puppyInfoObject.name)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
