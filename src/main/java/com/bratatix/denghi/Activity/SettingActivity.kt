/*
 * Settings screen that shows the selected puppy's profile, the app version, an update prompt and a
 * banner ad, and opens other screens. onCreate reads the selected puppy id from preferences and
 * observes that puppy in the database; each non-null emission goes to setPuppyInfo, which fills
 * the profile view and binds most click listeners. Backup runs in order: the sync button's dialog
 * leads to saveAppData, which sets up GoogleDriveUtil and requests sign-in. onActivityResult
 * passes the sign-in result back, and a successful login starts the upload. An authorization
 * result either retries the upload or ends the progress indicator.
 */
package com.bratatix.denghi.Activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Base.BaseToast
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.GoogleDriveUtil
import com.bratatix.denghi.Util.PreferenceManager
import com.bratatix.denghi.Util.Utility
import com.bratatix.denghi.databinding.ActivitySettingBinding

class SettingActivity: BaseActivity()
{
    lateinit var binding: ActivitySettingBinding
    lateinit var preferenceManager: PreferenceManager
    lateinit var googleDriveUtil: GoogleDriveUtil

    /**
     * Last puppy emitted by the observer; it stays null until the first non-null value arrives,
     * and moveChatWithDenghi does nothing while it is null.
     */
    private var puppyInfoObject: PuppyInfoObject? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)

        preferenceManager = PreferenceManager.getInstance(this)
        val selectedPuppyId = preferenceManager.getSelectedPuppyId()

        // The observer is bound to this activity's lifecycle and may fire more than once; each
        // non-null value re-runs setPuppyInfo, while null values are skipped and the previous
        // content stays on screen.
        db.getDengHiInfoDao().getPuppyInfo(selectedPuppyId).observe(this) { puppyInfo ->
            Log.d(TAG, "getPuppyInfo onChanged() called. puppyInfo : " + puppyInfo)

            puppyInfo?.let {
                setPuppyInfo(it)
            }
        }

        checkAppUpdate()

        // These two views are hidden on every creation, whatever the puppy data holds.
        binding.saveData.visibility = View.GONE
        binding.diaryBackUpButton.visibility = View.GONE

        binding.versionName.text = Utility.getVersionName(this)
        binding.openSourceLicenseLayout.setOnClickListener { moveOpenSourceLicense() }
        setAdsView()
    }

    private fun setPuppyInfo(puppyInfoObject: PuppyInfoObject)
    {
        this.puppyInfoObject = puppyInfoObject

        // The image is loaded only when the path is non-null and non-empty; otherwise the image
        // view is left as it was.
        puppyInfoObject.imagePath?.let { uri ->
            if (TextUtils.isEmpty(uri) == false)
            {
                Utility.resizeImageView(this, Uri.parse(uri), binding.puppyInfoView.puppyImageView)
            }
        }

        binding.puppyInfoView.puppyNameTextView.text = puppyInfoObject.name

        // A null birthDay leaves the age text untouched, and an empty one clears it; any other
        // value is parsed with FORMAT_TIME_YYYY_MM_DD and shown through R.string.year.
        puppyInfoObject.birthDay?.let { birthDay ->
            if (TextUtils.isEmpty(birthDay))
            {
                binding.puppyInfoView.puppyAgeTextView.text = ""
            } else
            {
                val age = Utility.getAge(Utility.FORMAT_TIME_YYYY_MM_DD, birthDay)
                binding.puppyInfoView.puppyAgeTextView.text = getString(R.string.year, age)
            }
        }

        val puppyCharacter = Utility.getPuppyCharacterWithSharp(this, puppyInfoObject.character)
        binding.puppyInfoView.puppyCharTextView.text = puppyCharacter

        // These listeners are bound here rather than in onCreate, so the buttons stay inert until
        // the first puppy info arrives; later emissions simply replace them.
        binding.passwordSetting.setOnClickListener { movePasswordSetting() }
        binding.puppyInfoView.rootView.setOnClickListener { movePuppyInfo() } // 강아지 정보 표시 뷰.
        binding.chatWithDenghi.setOnClickListener { moveChatWithDenghi() }
        binding.devIntroduction.setOnClickListener { moveDevIntroduction() }
        binding.syncButton.setOnClickListener {
            showBackUpLoginAlert()
        }
    }


    private fun checkAppUpdate()
    {
        val playStoreAppVersion = preferenceManager.getPlayStoreAppVersion() // 플레이스토어 버전
        val myAppVersion = Utility.getVersionName(this) // 내 앱 버전

        Log.d(TAG, "playStoreAppVersion : " + playStoreAppVersion + " myAppVersion : " + myAppVersion)

        // This is a plain string inequality rather than a version ordering, so any difference
        // shows the update button; for example, a stored "1.0.1" against an installed "1.0.2"
        // still shows it.
        if (playStoreAppVersion != myAppVersion)
        {
            binding.updateButtonLayout.visibility = View.VISIBLE
            binding.updateButtonLayout.setOnClickListener {
                Utility.goPlayStore(this)
            }
        }
    }

    private fun setAdsView()
    {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }


    private fun movePuppyInfo()
    {
        val intent = Intent(this, PuppyInfoActivity::class.java)
        intent.putExtra(PuppyInfoActivity.EXTRA_FROM_CLASS_NAME, "MainActivity")
        startActivity(intent)
    }

    private fun movePasswordSetting()
    {
        val intent = Intent(this, PasswordActivity::class.java)
        intent.putExtra(PasswordActivity.EXTRA_FROM_CLASS_NAME, "SettingActivity")
        startActivity(intent)
    }

    private fun moveOpenSourceLicense()
    {
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.open_source_license))
    }

    private fun moveChatWithDenghi()
    {
        puppyInfoObject?.let { puppyInfoObject ->
            val argInfo = ChatWithDenghiActivity.ArgInfo().apply {
                this.puppyInfoObject = puppyInfoObject
            }

            ChatWithDenghiActivity.startActivity(this, argInfo)
        }
    }

    private fun moveDevIntroduction()
    {
        startActivity(Intent(this, DevIntroductionActivity::class.java))
    }

    private fun showBackUpLoginAlert()
    {
        // Confirm starts the sign-in flow through saveAppData, while cancel only dismisses the
        // dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.backup_need_login))
            .setPositiveButton(R.string.confirm)
            { dialog, whichButton ->
                saveAppData()
            }
            .setNegativeButton(R.string.cancel)
            { dialog, whichButton ->
                dialog.dismiss()
            }
            .show()
    }


    /**
     * Login success shows the progress indicator before uploading; login failure only shows a
     * toast, because no progress was shown yet.
     */
    private val googleLoginStateInterface = object: GoogleDriveUtil.GoogleLoginStateInterface
    {
        override fun loginSuccess()
        {
            showProgress()
            googleDriveUtil.upload()
        }

        override fun loginFailure(exception: Exception?)
        {
            BaseToast.show(this@SettingActivity, "로그인에 실패하였습니다. 다시 시도해 주세요!")
        }
    }

    /**
     * Both outcomes dismiss the progress shown by loginSuccess or by the REQUEST_AUTHORIZATION
     * branch.
     */
    private val googleUploadStateInterface = object: GoogleDriveUtil.GoogleUploadStateInterface
    {
        override fun uploadSuccess()
        {
            dismissProgress()
            BaseToast.show(this@SettingActivity, "업로드 성공하였습니다!")
        }

        override fun uploadFailure(exception: Exception?)
        {
            dismissProgress()
            BaseToast.show(this@SettingActivity, "업로드 실패하였습니다. 다시 시도해 주세요!")
        }
    }


    private fun saveAppData()
    {
        Log.d(TAG, "saveAppData() called.")

        // The instance is fetched again on each backup, and both listeners are re-registered so
        // that callbacks reach this activity.
        googleDriveUtil = GoogleDriveUtil.getInstance(this)
        googleDriveUtil.setOnGoogleLoginStateListener(googleLoginStateInterface)
        googleDriveUtil.setOnGoogleUploadStateListener(googleUploadStateInterface)

        googleDriveUtil.requestSignIn()
    }


    /**
     * Both handled request codes use googleDriveUtil, which is assigned only in saveAppData;
     * reaching them before that runs throws UninitializedPropertyAccessException. Any other
     * request code goes straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        when (requestCode)
        {
            // 구글 로그인 결과
            GoogleDriveUtil.REQUEST_CODE_SIGN_IN ->
            {
                googleDriveUtil.handleSignInResult(data)
            }
            // 업로드 권한 요청 결과
            GoogleDriveUtil.REQUEST_AUTHORIZATION ->
            {
                // RESULT_OK means the upload permission was granted, so the upload is retried with
                // progress shown; any other result just dismisses the progress.
                if (resultCode == Activity.RESULT_OK)
                {
                    showProgress()
                    googleDriveUtil.upload()
                } else
                {
                    dismissProgress()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
