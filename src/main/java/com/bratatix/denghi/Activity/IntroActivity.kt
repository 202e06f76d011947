/*
 * Splash screen that fetches Firebase Remote Config, stores the published app version in
 * PreferenceManager and, after 2000 ms, routes to the next screen. Control runs from onCreate
 * through initRemoteConfig, fetchRemoteConfigData and moveMain to moveScreen. moveScreen uses
 * saved preferences to pick puppy setup, the password screen or MainActivity. Each route starts
 * the next activity and calls finish, so the splash does not stay on the back stack.
 * restoreDownloadData restores the Room database from a backup file kept beside the database file,
 * then resumes the same routing.
 */
package com.bratatix.denghi.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Base.BaseToast
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.GoogleDriveUtil
import com.bratatix.denghi.Util.PreferenceManager
import ir.androidexception.roomdatabasebackupandrestore.Restore

class IntroActivity : BaseActivity() {
    private val SPLASH_TIME = 2000L
    private lateinit var remoteConfig: FirebaseRemoteConfig

    companion object {
        const val REMOTE_CONFIG_APP_VERSION = "aosAppVersion"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        initRemoteConfig()
    }

    private fun initRemoteConfig() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Cached config values are reused for up to an hour before fetchAndActivate contacts
            // the server again.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Values from this XML resource answer lookups when no fetched value has been activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        fetchRemoteConfigData()
    }

    private fun fetchRemoteConfigData() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                val playStoreAppVersion = remoteConfig[REMOTE_CONFIG_APP_VERSION]
                PreferenceManager.getInstance(this@IntroActivity)
                    .playStoreAppVersion = playStoreAppVersion.asString()
                moveMain()
            }
            .addOnFailureListener {
                Log.d(TAG, "fetch fail. cause : ${it.cause}")
            }
    }

    private fun moveMain() {
        // The task callback bound to this activity runs on the main thread, so myLooper returns
        // the main looper here; if it were null, no handler would be made and nothing would be
        // posted.
        val handler = Looper.myLooper()?.let { android.os.Handler(it) }
        handler?.postDelayed(this::moveScreen, SPLASH_TIME)
    }

    private fun checkRestoreYN() {
        if(PreferenceManager.getInstance(this).restoreDownloadData) {
            restoreDownloadData()
        }
        else {
            val handler = Looper.myLooper()?.let { android.os.Handler(it) }
            handler?.postDelayed(this::moveScreen, SPLASH_TIME)
        }
    }

    private fun restoreDownloadData() {
        val writableDatabase = db.openHelper.writableDatabase
        val dbPath = writableDatabase.path

        // The backup file lives in the same directory as the database file
        val restoreTO = dbPath!!.replace("denghi-db", "")
        Log.d(TAG, "dbPath : ${restoreTO}${GoogleDriveUtil.DB_TEXT_FILE_NAME}")
        Restore.Init()
            .database(db)
            .backupFilePath("${restoreTO}${GoogleDriveUtil.DB_TEXT_FILE_NAME}")
            .onWorkFinishListener { success, message ->
                if(success) {
                    PreferenceManager.getInstance(this).restoreDownloadData = false
                    val handler = Looper.myLooper()?.let { android.os.Handler(it) }
                    handler?.postDelayed({  moveScreen() }, SPLASH_TIME)
                } else {
                    BaseToast.show(this, "안전한 데이터 복원을 위해 앱 종료 후 다시 실행해주세요. 에러가 반복될 경우 복구하기를 시도해주세요!")
                    // A failed restore sends the user straight to puppy setup instead of the
                    // normal routing, and the restore flag stays set.
                    movePuppyInfo()
                }
            }
            .execute()
    }

    private fun moveScreen() {
        val puppyId = PreferenceManager.getInstance(this)
            .getString(PreferenceManager.KEY_SELECTED_PUPPY_ID)
        // An empty id or "-1" means no puppy is selected, so setup comes first.
        if(TextUtils.isEmpty(puppyId) || puppyId == "-1") {
            movePuppyInfo()
        }
        else if(hasScreenPassword()) {
            // The listener is registered on PasswordActivity before that activity starts, because
            // this activity finishes right after and cannot receive the result itself.
            PasswordActivity.setOnPasswordSuccessListener(object : PasswordActivity.OnPasswordSuccess {
                override fun onSuccess() = moveMainActivity()
            })
            movePasswordSetting()
        }
        else {
            moveMainActivity()
        }
    }

    private fun movePuppyInfo() {
        val intent = Intent(this, PuppyInfoActivity::class.java)
        intent.putExtra(PuppyInfoActivity.EXTRA_FROM_CLASS_NAME, "IntroActivity")
        startActivity(intent)
        finish()
    }

    private fun moveMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun hasScreenPassword(): Boolean {
        val password = PreferenceManager.getInstance(this).getString(PreferenceManager.KEY_SCREEN_PASSWORD)
        return password.isNotEmpty()
    }

    private fun movePasswordSetting() {
        val intent = Intent(this, PasswordActivity::class.java)
        intent.putExtra(PasswordActivity.EXTRA_FROM_CLASS_NAME, "IntroActivity")
        startActivity(intent)
        finish()
    }
}
