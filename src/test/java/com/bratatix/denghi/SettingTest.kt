/*
 * Drives the settings screen and the screens opened from it, starting from a stored puppy and
 * MainActivity's settings button. It covers the version and update check, the backup prompt and
 * the ad, and the two-step screen password pad. It also covers the chat screen, whose choice
 * between KakaoTalk and email depends on the installed packages, and the developer and licence
 * screens. Helper functions find views, type digits and read back the four password boxes.
 */
package com.bratatix.denghi

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.bratatix.denghi.Activity.ChatWithDenghiActivity
import com.bratatix.denghi.Activity.DevIntroductionActivity
import com.bratatix.denghi.Activity.MainActivity
import com.bratatix.denghi.Activity.PasswordActivity
import com.bratatix.denghi.Activity.PasswordCompleteActivity
import com.bratatix.denghi.Activity.SettingActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar

/** Settings, the screen password, chat with DengHi, developer and licence screens. */
class SettingTest : DengHiTest() {

    /**
     * The !! makes a missing view fail the test at once with an exception.
     */
    private fun Activity.view(id: Int): View = findViewById<View>(id)!!
    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()
    private fun Activity.click(id: Int) = view(id).performClick()

    /** Settings as the user opens it: the main screen's settings button, with a stored puppy. */
    private fun settings(storeVersion: String = "1.0.6"): SettingActivity {
        // The store version is saved before the screens open, so SettingActivity compares it with
        // the installed version when it starts.
        preferences.playStoreAppVersion = storeVersion
        // Positions 0 and 9 are later shown as two hashtags.
        savePuppy(character = """{"characterArrayList":[{"position":0},{"position":9}]}""")
        val main = start(MainActivity::class.java)
        main.click(R.id.toolbarSettingBtn)
        val setting = next(main) as SettingActivity
        // The puppy is loaded asynchronously, so the test waits until its name appears before
        // reading other fields.
        waitUntil { setting.text(R.id.puppyNameTextView) == "초코" }
        return setting
    }

    @Test
    fun settingsShowThePuppyVersionUpdateBackupAndAd() {
        val setting = settings(storeVersion = "1.0.7")
        // This expects a birth year of 2020 for the stored puppy, counted inclusively: in 2025
        // this gives 2025 - 2020 + 1 = 6.
        val age = Calendar.getInstance().get(Calendar.YEAR) - 2020 + 1
        assertEquals("${age}살", setting.text(R.id.puppyAgeTextView))
        assertEquals("#활발한 #먹보 ", setting.text(R.id.puppyCharTextView))
        // The installed version is 1.0.6, below the store's 1.0.7, so the update button is shown.
        assertEquals("1.0.6", setting.text(R.id.versionName))

        assertEquals(View.VISIBLE, setting.view(R.id.updateButtonLayout).visibility)
        setting.click(R.id.updateButtonLayout)
        val store = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The update button opens the store's details page for the app's own package id.
        assertEquals("market://details?id=com.bratatix.denghi", store.dataString)

        // Without a signed-in account, the sync button asks for a login in a dialog instead of
        // backing up.
        setting.click(R.id.syncButton)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(app.getString(R.string.backup_need_login),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        val ad = setting.view(R.id.adView) as AdView
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals("ca-app-pub-3940256099942544/6300978111", ad.adUnitId)
    }

    @Test
    fun updateButtonIsHiddenWhenTheStoreHasThisVersion() {
        val setting = settings(storeVersion = "1.0.6")
        // When the store version equals the installed one, the update button is removed from the
        // layout (GONE), not just hidden.
        assertEquals(View.GONE, setting.view(R.id.updateButtonLayout).visibility)
    }

    private fun passwordFrom(setting: SettingActivity): PasswordActivity {
        setting.click(R.id.passwordSetting)
        val password = next(setting) as PasswordActivity
        // The extra tells PasswordActivity which screen opened it.
        assertEquals("SettingActivity", password.intent.getStringExtra(PasswordActivity.EXTRA_FROM_CLASS_NAME))
        return password
    }

    private fun type(password: PasswordActivity, digits: String) = digits.forEach { digit ->
        val keys = listOf(R.id.password_zero, R.id.passwordOne, R.id.password_two, R.id.password_three,
            R.id.password_four, R.id.password_five, R.id.password_six, R.id.password_seven,
            R.id.password_eight, R.id.password_nine)
        // Subtracting '0' from a digit char gives its index: '7' - '0' = 7, and the list is
        // ordered from zero to nine.
        password.click(keys[digit - '0'])
    }

    /**
     * Joins the four boxes, so a pad with only "1" typed reads as "1".
     */
    private fun typed(password: PasswordActivity) = listOf(R.id.first_password_textView,
        R.id.second_password_textView, R.id.third_password_textView, R.id.fourth_password_textView)
        .joinToString("") { password.text(it) }

    @Test
    fun passwordIsSetAfterTwoMatchingEntries() {
        val password = passwordFrom(settings())
        assertEquals(app.getString(R.string.password_setting), password.text(R.id.toolbarTitle))
        type(password, "1234")
        // The switch to confirm mode happens after a delay, so the clock is advanced before the
        // title is checked.
        pass(500)
        assertEquals(app.getString(R.string.password_confirm), password.text(R.id.toolbarTitle))
        assertEquals("", typed(password))

        // a mismatch shows the error and clears the pad, but stays in CONFIRM mode with the first entry
        type(password, "1243")
        assertEquals(View.VISIBLE, password.view(R.id.password_error_textView).visibility)
        assertEquals("", typed(password))
        assertEquals(app.getString(R.string.password_confirm), password.text(R.id.toolbarTitle))
        assertNull(shadowOf(password).peekNextStartedActivity())
        // Nothing is stored until the second entry matches.
        assertEquals("", preferences.screenPassword)

        type(password, "1234")
        // The matching second entry stores the password, opens the completion screen and finishes
        // the pad.
        assertTrue(next(password) is PasswordCompleteActivity)
        assertTrue(password.isFinishing)
        assertEquals("1234", preferences.screenPassword)
    }

    @Test
    fun passwordPadRemoveBackAndCancelKeys() {
        val setting = settings()
        val password = passwordFrom(setting)
        type(password, "12")
        // Remove deletes only the last digit, so "12" becomes "1".
        password.click(R.id.password_remove)
        assertEquals("1", typed(password))
        type(password, "357")
        // The fourth digit fills the pad, and after the delay the pad moves to confirm mode.
        assertEquals("1357", typed(password))
        pass(500)
        assertEquals(app.getString(R.string.password_confirm), password.text(R.id.toolbarTitle))

        password.click(R.id.backButton) // in CONFIRM mode: back to SETTING
        assertFalse(password.isFinishing)
        assertEquals(app.getString(R.string.password_setting), password.text(R.id.toolbarTitle))
        password.click(R.id.backButton) // in SETTING mode: leaves
        assertTrue(password.isFinishing)

        val again = passwordFrom(setting)
        type(again, "1357")
        pass(500)
        // Cancel in confirm mode leaves without saving the first entry.
        again.click(R.id.password_cancel)
        assertTrue(again.isFinishing)
        assertEquals("", preferences.screenPassword)
    }

    private fun chatFrom(setting: SettingActivity): ChatWithDenghiActivity {
        setting.click(R.id.chatWithDenghi)
        return next(setting) as ChatWithDenghiActivity
    }

    @Test
    fun chatOffersKakaoOpenChatWhenKakaoTalkIsInstalled() {
        // A launcher activity for KakaoTalk's package is registered so that the chat screen finds
        // the app installed.
        val kakao = ComponentName("com.kakao.talk", "com.kakao.talk.activity.SplashActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(kakao)
            addIntentFilterForActivity(kakao, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val chat = chatFrom(settings())
        assertEquals(View.VISIBLE, chat.view(R.id.kakaoButton).visibility)
        // With KakaoTalk installed, the email button shows the chat_with_denghi_email string.
        assertEquals(app.getString(R.string.chat_with_denghi_email), chat.text(R.id.emailButtonTextView))
        chat.click(R.id.kakaoButton)
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The Kakao button opens the open-chat address in a browser-style ACTION_VIEW.
        assertEquals("https://open.kakao.com/o/exampleChat", open.dataString)
    }

    @Test
    fun chatWithoutKakaoTalkSendsAnEmailNamingThePuppy() {
        val chat = chatFrom(settings())
        assertEquals(View.GONE, chat.view(R.id.kakaoButton).visibility)
        // Without KakaoTalk, the Kakao button is GONE and the email button shows the
        // chat_with_denghi_kakao string.
        assertEquals(app.getString(R.string.chat_with_denghi_kakao), chat.text(R.id.emailButtonTextView))
        chat.click(R.id.emailButton)
        val chooser = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer APIs but still reads the wrapped
        // intent.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("message/rfc822", email.type)
        assertArrayEquals(arrayOf("support@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The subject contains the stored puppy's name.
        assertEquals("[댕히] 초코 보호자님의 문의", email.getStringExtra(Intent.EXTRA_SUBJECT))
        chat.click(R.id.backButton)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun developerIntroductionAndLicencesOpenFromSettings() {
        val setting = settings()
        setting.click(R.id.devIntroduction)
        val dev = next(setting)
        assertTrue(dev is DevIntroductionActivity)
        dev.click(R.id.backButton)
        assertTrue(dev.isFinishing)

        setting.click(R.id.openSourceLicenseLayout)
        val licences = next(setting)
        assertTrue(licences is OssLicensesMenuActivity)
        assertEquals(app.getString(R.string.open_source_license), licences.title.toString())
        // The licence screen builds a vertical layout in code: the title at index 0 and the
        // library list at index 1.
        val layout = (licences.view(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(licences.title, (layout.getChildAt(0) as TextView).text)
        // The list must contain at least one library entry.
        assertTrue((layout.getChildAt(1) as ListView).adapter.count > 0)
    }
}
