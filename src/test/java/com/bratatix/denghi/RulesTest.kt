/*
 * Checks the rules the screens depend on, going through Utility, PreferenceManager, the Room
 * database and the restore builder. These cover date and age formatting, character names, image
 * names and paths, stored preferences and restore failure. The last test writes a version 1
 * database by hand, without Room, so that opening it through DengHiRoomDatabase has to migrate it.
 */
package com.bratatix.denghi

import android.database.sqlite.SQLiteDatabase
import com.bratatix.denghi.Activity.IntroGuestActivity
import com.bratatix.denghi.Activity.PuppyInfoActivity
import com.bratatix.denghi.Model.DengHiRoomDatabase
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.Util.PreferenceManager
import com.bratatix.denghi.Util.Utility
import ir.androidexception.roomdatabasebackupandrestore.Restore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The rules the screens rest on: Utility's dates, ages and characters, preferences, the database. */
class RulesTest : DengHiTest() {

    @Test
    fun datesAndKoreanAge() {
        // Only the date part is reformatted, so 23:59:59 does not roll the result over to the next
        // day.
        assertEquals("2024.01.05", Utility.getDateToString("yyyy.MM.dd", "yyyyMMddHHmmss", "20240105235959"))
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The age counts calendar years inclusively: in 2025 a birthday of 20231231 gives 2025 -
        // 2023 + 1 = 3, although two full years have not yet passed.
        assertEquals(3, Utility.getAge("yyyyMMdd", "${year - 2}1231"))
        assertEquals("3살", app.getString(R.string.year, 3))
    }

    @Test
    fun characterNamesComeFromTheListByPosition() {
        val names = app.resources.getStringArray(R.array.character_list)
        assertEquals(names[26], Utility.getPuppyCharacterName(app, 26))
        // A position one past the end of character_list returns an empty string, not an exception.
        assertEquals("", Utility.getPuppyCharacterName(app, names.size))

        val defaultCharacter = PuppyInfoObject().character
        // A new PuppyInfoObject defaults to positions 0 and 26, and each name is written as "#name
        // " with a trailing space, so the text ends in a space.
        assertEquals("#${names[0]} #${names[26]} ", Utility.getPuppyCharacterWithSharp(app, defaultCharacter))
        // An empty string and a JSON object whose list is empty both fall back to the
        // R.string.character placeholder.
        assertEquals(app.getString(R.string.character), Utility.getPuppyCharacterWithSharp(app, ""))
        assertEquals(app.getString(R.string.character), Utility.getPuppyCharacterWithSharp(app, """{"characterArrayList":[]}"""))
    }

    @Test
    fun imageBackupNamesAreTheCacheFileNames() {
        assertEquals("image_1.jpg", Utility.getImageName("file:///data/cache/image_1.jpg"))
        // The file name is extracted whether or not a URI scheme and directories come before it.
        assertEquals("image_1.jpg", Utility.getImageName("image_1.jpg"))
        val activity = start(PuppyInfoActivity::class.java)
        // Only the file name of the URI is kept and placed under the cache directory, so its "/x/"
        // directory is dropped.
        assertEquals(app.cacheDir.path + "/image_1.jpg", Utility.getImagePath(activity, "file:///x/image_1.jpg"))
        assertEquals("", Utility.getImagePath(activity, null))
    }

    @Test
    fun preferencesHaveDefaultsAndSurviveANewInstance() {
        assertEquals(-1, preferences.selectedPuppyId)
        assertEquals("", preferences.screenPassword)
        // Reading the key as a string gives "" before any write, so the -1 above is a default and
        // not a stored value.
        assertEquals("", preferences.getString("KEY_SELECTED_PUPPY_ID"))
        assertFalse(preferences.restoreDownloadData)

        preferences.selectedPuppyId = 12
        preferences.screenPassword = "0000"
        preferences.restoreDownloadData = true
        // Clearing the private singleton by reflection makes the next getInstance build a fresh
        // object, so the values below must come from storage and not from memory.
        PreferenceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The int written as 12 is read back through getString as "12".
        assertEquals("12", PreferenceManager.getInstance(app).getString("KEY_SELECTED_PUPPY_ID"))
        assertEquals("0000", PreferenceManager.getInstance(app).screenPassword)
        assertTrue(PreferenceManager.getInstance(app).restoreDownloadData)
    }

    @Test
    fun restoreWithoutADownloadedFileFailsBackToRegistration() {
        var result: Pair<Boolean, String?>? = null
        // A backup file that does not exist makes the restore fail.
        Restore.Init().database(DengHiRoomDatabase.getAppDatabase(app)).backupFilePath(app.cacheDir.path + "/none.txt")
            .onWorkFinishListener { success, message -> result = success to message }.execute()
        // result is read straight after execute, so the listener must have run before execute
        // returns.
        assertFalse(result!!.first)
        assertTrue(result!!.second!!.isNotEmpty())

        preferences.restoreDownloadData = true
        // With restoreDownloadData set and no file to restore, the guest intro shows the restore
        // toast and moves on to registration.
        val guest = start(IntroGuestActivity::class.java)
        assertTrue(latestToast()!!.startsWith("안전한 데이터 복원을 위해"))
        assertTrue(next(guest) is PuppyInfoActivity)
        // The failed restore leaves the flag set.
        assertTrue(preferences.restoreDownloadData)
    }

    @Test
    fun versionOneDatabaseMigratesAndKeepsItsPuppy() {
        // The parent directory may not exist yet, and openOrCreateDatabase needs it.
        val file = app.getDatabasePath("denghi-db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The version 1 schema has no character column.
            execSQL("CREATE TABLE PuppyInfoObject (puppyId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, imagePath TEXT, birthDay TEXT, isMale INTEGER NOT NULL, likeThings TEXT)")
            execSQL("CREATE UNIQUE INDEX index_PuppyInfoObject_puppyId ON PuppyInfoObject (puppyId)")
            execSQL("CREATE TABLE DiaryInfoObject (diaryId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, date TEXT, feeling INTEGER NOT NULL, content TEXT, imagePath TEXT)")
            execSQL("INSERT INTO PuppyInfoObject (puppyId, name, isMale) VALUES (3, '두부', 0)")
            // Room reads this user_version to choose the migration to run when it first opens the
            // file.
            version = 1
            close()
        }

        val puppy = DengHiRoomDatabase.getAppDatabase(app).getDengHiInfoDao().getPuppyInfo(3)
        // Room's LiveData only runs its query while it is observed, so an empty observer is
        // attached.
        puppy.observeForever { }
        // The query completes off the main thread, so the test waits for a value.
        waitUntil { puppy.value != null }
        assertEquals("두부", puppy.value!!.name)
        assertTrue("a missing character column reads as the default", puppy.value!!.character!!.contains("26"))
    }
}
