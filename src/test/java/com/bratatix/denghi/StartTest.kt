/*
 * Follows the app from IntroActivity to the first real screen, which is registration, the main
 * screen or the password pad depending on the stored puppy and password. The intro first stores
 * the store version, read from remote config. The fetch brings nothing new, or fails when offline,
 * so the stored value is the in-app default. The intro then waits about two seconds before
 * starting the next screen. The last test checks BaseToast's font and BaseActivity's progress
 * dialog.
 */
package com.bratatix.denghi

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import com.bratatix.denghi.Activity.IntroActivity
import com.bratatix.denghi.Activity.MainActivity
import com.bratatix.denghi.Activity.PasswordActivity
import com.bratatix.denghi.Activity.PuppyInfoActivity
import com.bratatix.denghi.Base.BaseToast
import com.bratatix.denghi.Base.DengHiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start, the screen lock at start, toasts and the progress dialog. */
class StartTest : DengHiTest() {

    @Test
    fun freshInstallGoesFromSplashToPuppyRegistration() {
        assertTrue(app is DengHiApplication)
        // The app forces light mode, whatever the system setting.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        val intro = start(IntroActivity::class.java)
        waitUntil { preferences.playStoreAppVersion.isNotEmpty() }
        // With no values fetched, the version stored is the default from the remote config XML.
        assertEquals("1.0.6", preferences.playStoreAppVersion)
        pass(1000)
        // At one second nothing has started, and at two seconds the next screen has, so the splash
        // delay lies between the two.
        assertNull("the splash stays for its time", shadowOf(intro).peekNextStartedActivity())
        pass(1000)

        val puppyInfo = next(intro)
        assertTrue(puppyInfo is PuppyInfoActivity)
        assertEquals("IntroActivity", puppyInfo.intent.getStringExtra("EXTRA_FROM_CLASS_NAME"))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun offlineStartStoresTheDefaultVersionAndOpensOneScreen() {
        // Without an active network the remote config fetch fails, yet a version is still stored
        // below.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val intro = start(IntroActivity::class.java)
        waitUntil { preferences.playStoreAppVersion.isNotEmpty() }
        assertEquals("1.0.6", preferences.playStoreAppVersion)
        pass(2000)

        assertTrue(next(intro) is PuppyInfoActivity)
        // The failed fetch must not start a second screen.
        assertNull("the next screen is started once", shadowOf(intro).peekNextStartedActivity())
    }

    @Test
    fun selectedPuppyOpensTheMainScreen() {
        savePuppy()
        val intro = start(IntroActivity::class.java)
        waitUntil { preferences.playStoreAppVersion.isNotEmpty() }
        pass(2000)
        assertTrue(next(intro) is MainActivity)
    }

    @Test
    fun screenPasswordIsAskedBeforeTheMainScreen() {
        savePuppy()
        preferences.screenPassword = "1234"
        val intro = start(IntroActivity::class.java)
        waitUntil { preferences.playStoreAppVersion.isNotEmpty() }
        pass(2000)

        // The started intent is run through a full activity lifecycle so that its views and
        // listeners exist.
        val screen = Robolectric.buildActivity(PasswordActivity::class.java, shadowOf(intro).nextStartedActivity).setup()
        val password = screen.get()
        assertEquals("IntroActivity", password.intent.getStringExtra("EXTRA_FROM_CLASS_NAME"))
        // At startup a single wrong entry is checked at once: there is no confirm step.
        type(password, "1243")
        assertEquals(View.VISIBLE, password.findViewById<View>(R.id.password_error_textView).visibility)
        assertNull(shadowOf(password).peekNextStartedActivity())
        assertEquals("", password.findViewById<TextView>(R.id.first_password_textView).text.toString())

        type(password, "1234")
        assertTrue(next(password) is MainActivity)
        assertTrue(password.isFinishing)
        // Destroying the finished pad must clear its static success listener, which is private and
        // read by reflection.
        screen.pause().stop().destroy() // Android destroys the finished screen
        assertNull("the finished intro is let go", PasswordActivity::class.java.getDeclaredField("onSuccessListener")
            .apply { isAccessible = true }.get(null))
    }

    private fun type(password: PasswordActivity, digits: String) = digits.forEach { digit ->
        val keys = listOf(R.id.password_zero, R.id.passwordOne, R.id.password_two, R.id.password_three,
            R.id.password_four, R.id.password_five, R.id.password_six, R.id.password_seven,
            R.id.password_eight, R.id.password_nine)
        password.findViewById<View>(keys[digit - '0']).performClick()
    }

    @Test
    fun toastUsesTheAppFontAndProgressDialogShows() {
        savePuppy()
        val main = start(MainActivity::class.java)
        BaseToast.show(main, R.string.confirm)
        assertEquals("확인", latestToast())
        // assertSame requires the exact typeface object that getFont returns, not an equal one.
        assertSame(ResourcesCompat.getFont(app, R.font.font_gmarket),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastText).typeface)

        main.showProgress()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissing hides the same dialog that showProgress displayed.
        main.dismissProgress()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
