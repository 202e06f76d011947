package com.bratatix.denghi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import com.bratatix.denghi.Model.DengHiRoomDatabase
import com.bratatix.denghi.Model.DengHiRoomManager
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.Util.GoogleDriveUtil
import com.bratatix.denghi.Util.PreferenceManager
import com.bratatix.denghi.Util.ioThread
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Base of DengHi's Robolectric tests: a fresh app for each test (the app's singletons keep the
 * previous test's context, so they are cleared), and ways to let the app's own threads settle.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DengHiTest {
    /**
     * Read on each use because Robolectric gives every test a new Application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    val preferences: PreferenceManager get() = PreferenceManager.getInstance(app)

    @Before
    fun startProvidersAndClearSingletons() {
        // Android creates the manifest's content providers as the app starts; Robolectric when asked.
        // FileProvider keeps the paths of the first app it saw: each test has an app of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            // The !! fails setup if a provider named in the manifest cannot be created.
            app.contentResolver.acquireContentProviderClient(it.authority)!!.close()
        }
        DengHiRoomDatabase.destroyInstance()
        // Static fields are set to null so the next getInstance builds the object against this
        // test's app.
        clear(DengHiRoomManager::class.java, "INSTANCE", "db")
        clear(PreferenceManager::class.java, "instance")
        clear(GoogleDriveUtil::class.java, "instance")
    }

    @After
    fun closeDatabase() = DengHiRoomDatabase.destroyInstance()

    private fun clear(type: Class<*>, vararg names: String) = names.forEach {
        // Only static fields can be cleared with a null receiver. A renamed field throws here and
        // fails every test at setup.
        type.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** Runs the database thread, Room's threads and the main looper until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        // Up to 200 rounds. Each waits at most 5 s for a task queued on ioThread, then runs the
        // main looper and checks the condition.
        repeat(200) {
            val latch = CountDownLatch(1)
            ioThread { latch.countDown() }
            latch.await(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("the app did not get there")
    }

    /** Lets [millis] of the main looper's time pass (splash, delayed posts). */
    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The screen that [activity] started, started as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity ?: throw AssertionError("no screen was started")
        // The started intent must name its component; an implicit intent fails on the !!.
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Stores a puppy through the app's own manager and selects it, as registration does. */
    fun savePuppy(name: String = "초코", birthDay: String = "20200101", character: String? = null): PuppyInfoObject {
        val puppy = PuppyInfoObject().apply {
            // The id is fixed at 7; the Drive tests expect "7" in the uploaded preferences.
            puppyId = 7
            this.name = name
            this.birthDay = birthDay
            isMale = true
            this.character = character
        }
        preferences.selectedPuppyId = puppy.puppyId
        DengHiRoomManager.getInstance(app).insertPuppyInfo(puppy)
        // A condition that always holds gives one round: just enough for the queued insert to run.
        waitUntil { true }
        return puppy
    }

    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()
}
