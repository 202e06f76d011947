/*
 * Runs backups from Settings and restores from the registration screen against FakeDrive. It
 * checks what ends up on Drive, in the cache directory, the database and the preferences, and
 * which toast and next screen the app shows. Every flow shares the signIn step: it answers the
 * sign-in request, then installs a DriveServiceHelper whose Drive client sends every request to
 * this test's FakeDrive. Failure cases mark a name in failing or set needsConsent before the flow,
 * and clear it before the run expected to succeed.
 */
package com.bratatix.denghi

import android.accounts.Account
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bratatix.denghi.Activity.DriveServiceHelper
import com.bratatix.denghi.Activity.IntroGuestActivity
import com.bratatix.denghi.Activity.MainActivity
import com.bratatix.denghi.Activity.PuppyInfoActivity
import com.bratatix.denghi.Activity.SettingActivity
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Model.DengHiRoomDatabase
import com.bratatix.denghi.Model.DengHiRoomManager
import com.bratatix.denghi.Model.DiaryInfoObject
import com.bratatix.denghi.Util.GoogleDriveUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.LowLevelHttpResponse
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.testing.http.MockHttpTransport
import com.google.api.client.testing.http.MockLowLevelHttpRequest
import com.google.api.client.testing.http.MockLowLevelHttpResponse
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.GZIPInputStream

/**
 * Backup to and restore from Google Drive. Google's sign-in answer is an activity
 * result, and Drive's server is [FakeDrive], a local fake of the Drive calls DriveServiceHelper
 * makes; GoogleDriveUtil and DriveServiceHelper themselves run. The OAuth token is the test's part
 * too: the signed-in Drive client GoogleDriveUtil builds is handed the fake as its transport.
 */
class DriveTest : DengHiTest() {

    /**
     * Drive's server: files by id, with the list (in pages when a page size is asked), create
     * (resumable upload), get and delete calls. A create or get of a file named in [failing] fails.
     * A request for which [needsConsent] holds is answered as Google's authorization does when the
     * user must consent first; with [emptyFirstPage] a list begins, as Drive's may, with an empty page.
     */
    class FakeDrive : MockHttpTransport() {
        /**
         * Maps each id to a (name, content) pair. Insertion order is kept, so a list returns files
         * in the order they were made, and files.values.first() is the earliest.
         */
        val files = LinkedHashMap<String, Pair<String, ByteArray>>()
        val failing = HashSet<String>()
        var needsConsent: (method: String, uri: Uri) -> Boolean = { _, _ -> false }
        var emptyFirstPage = false
        /**
         * Maps each upload session id to the metadata JSON sent when the session was opened.
         */
        private val uploads = HashMap<String, String>()

        fun named(name: String) = files.values.first { it.first == name }.second

        override fun buildRequest(method: String, url: String) = object : MockLowLevelHttpRequest(url) {
            override fun execute(): LowLevelHttpResponse {
                val uri = Uri.parse(url)
                // Calls on the collection, such as a list or a create, end in "files"; calls on
                // one file end in its id.
                val id = uri.lastPathSegment!!
                val response = MockLowLevelHttpResponse().setContentType("application/json; charset=UTF-8")
                // Checked before any branch, so a refused request changes nothing.
                if (needsConsent(method, uri)) throw UserRecoverableAuthIOException(UserRecoverableAuthException("consent", Intent("consent")))
                when {
                    method == "GET" && id == "files" -> {
                        // The text between the first pair of single quotes in q is the name to
                        // match, e.g. name = 'userInfo' matches only userInfo. With no q, every
                        // file matches.
                        val name = uri.getQueryParameter("q")?.substringAfter("'")?.substringBefore("'")
                        val found = files.filter { name == null || it.value.first == name }
                            .map { mapOf("id" to it.key, "name" to it.value.first) }
                        val token = uri.getQueryParameter("pageToken")
                        val from = token?.toInt() ?: 0
                        // pageToken is the index of the page's first file. With 13 matches and
                        // pageSize 10, the first page covers 0 to 10 and carries token 10; the
                        // second covers 10 to 13 and carries no token. emptyFirstPage makes the
                        // first page 0 to 0, and its token 0 restarts from the beginning when
                        // anything matched.
                        val to = if (emptyFirstPage && token == null) 0 else from + (uri.getQueryParameter("pageSize")?.toInt() ?: found.size)
                        val page = mutableMapOf<String, Any>("files" to found.subList(from, minOf(to, found.size)))
                        if (to < found.size) page["nextPageToken"] = to.toString()
                        response.setContent(Gson().toJson(page))
                    }
                    // Both the metadata GET and the content GET of a failing name answer 500. An
                    // unknown id gives null, which is never in failing.
                    method == "GET" && files[id]?.first in failing -> response.setStatusCode(500)
                    method == "GET" && uri.getQueryParameter("alt") == "media" -> response.setContent(files[id]!!.second)
                    method == "GET" -> response.setContent(Gson().toJson(mapOf("id" to id, "name" to files[id]!!.first)))
                    method == "DELETE" -> { files.remove(id); response.setStatusCode(204) }
                    uri.getQueryParameter("uploadType") == "resumable" && method == "POST" -> {
                        // Opening a session stores its metadata under u0, u1, and so on. The
                        // Location header sends the content upload back to this URL with that
                        // upload_id, where the else branch finds it.
                        uploads["u${uploads.size}"] = String(body())
                        response.addHeader("Location", "$url&upload_id=u${uploads.size - 1}")
                    }
                    else -> {
                        // Without a known upload_id, the body is the metadata itself, a create
                        // that is stored with empty content.
                        val metadata = uploads[uri.getQueryParameter("upload_id")] ?: String(body())
                        val name = Gson().fromJson(metadata, Map::class.java)["name"] as String
                        if (name in failing) return response.setStatusCode(500)
                        // Ids count from the current size: with f1 and f2 stored, the new file is
                        // f3.
                        val newId = "f${files.size + 1}"
                        // Only a PUT, the second step of a resumable upload, carries content.
                        files[newId] = name to (if (method == "PUT") body() else ByteArray(0))
                        response.setContent(Gson().toJson(mapOf("id" to newId, "name" to name)))
                    }
                }
                return response
            }

            private fun body(): ByteArray {
                val out = ByteArrayOutputStream()
                streamingContent.writeTo(out)
                val bytes = out.toByteArray()
                // The Drive client may gzip request bodies, so they are unpacked before being read
                // as JSON or stored.
                return if (contentEncoding == "gzip") GZIPInputStream(bytes.inputStream()).readBytes() else bytes
            }
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty Drive.
     */
    private val drive = FakeDrive()

    /** Google's sign-in answers the sign-in screen GoogleDriveUtil started; Drive is the fake. */
    private fun signIn(activity: BaseActivity) {
        // The sign-in screen is started from the app's threads, so the test waits for it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleDriveUtil.REQUEST_CODE_SIGN_IN, request.requestCode)
        // The same start is also recorded in the plain started-activity list. Taking it out there
        // leaves next and peekNextStartedActivity for the screens that follow.
        shadowOf(activity).nextStartedActivity
        assertTrue("the sign-in asks for the scope of the app's Drive folder",
            GoogleDriveUtil.getInstance(activity).client!!.apiOptions.scopeArray.contains(Scope(DriveScopes.DRIVE_APPDATA)))
        val account = GoogleSignInAccount.fromAccount(Account("puppy@example.com", "com.google"))
        // Answers the sign-in request with RESULT_OK and an account under the googleSignInAccount
        // extra.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Set after the answer is delivered. The Drive client has FakeDrive as its transport and a
        // null request initializer, so no credential is added to requests.
        GoogleDriveUtil.getInstance(activity).mDriveServiceHelper =
            DriveServiceHelper(Drive.Builder(drive, GsonFactory(), null).build(), activity)
    }

    /**
     * Three bytes, which is the size the backup test expects for each uploaded image.
     */
    private fun cacheImage(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    private fun backUpFromSettings(): SettingActivity {
        val setting = start(SettingActivity::class.java)
        // Waits until the puppy's name is shown, so the screen has loaded from the database before
        // the backup starts.
        waitUntil { setting.binding.puppyInfoView.puppyNameTextView.text.isNotEmpty() }
        setting.binding.syncButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        signIn(setting)
        return setting
    }

    @Test
    fun backupUploadsDatabasePreferencesAndImages() {
        val puppy = savePuppy()
        puppy.imagePath = Uri.fromFile(cacheImage("puppy.jpg")).toString()
        DengHiRoomManager.getInstance(app).insertPuppyInfo(puppy)
        DengHiRoomManager.getInstance(app).insertDiary(DiaryInfoObject().apply {
            date = "20240105120000"; content = "산책했어요"; imagePath = Uri.fromFile(cacheImage("walk.jpg")).toString()
        })
        preferences.screenPassword = "1234"

        backUpFromSettings()
        waitUntil { latestToast() == "업로드 성공하였습니다!" }

        assertTrue(String(drive.named("denghi-db")).contains("산책했어요"))
        val userInfo = Gson().fromJson(String(drive.named("userInfo")), Map::class.java)
        // Preference values travel as strings, so the puppy id 7 from savePuppy appears as "7".
        assertEquals(mapOf("KEY_SELECTED_PUPPY_ID" to "7", "KEY_SCREEN_PASSWORD" to "1234"), userInfo)
        assertEquals(3, drive.named("walk.jpg").size)
        assertEquals(3, drive.named("puppy.jpg").size)
        // The first file made is the folder, which is created before any upload.
        assertEquals(app.getString(R.string.drive_name), drive.files.values.first().first)

        // Later changes while Settings stays open upload nothing more.
        val toasts = ShadowToast.shownToastCount()
        val uploaded = drive.files.size
        DengHiRoomManager.getInstance(app).insertDiary(DiaryInfoObject().apply {
            date = "20240106120000"; content = "목욕"; imagePath = Uri.fromFile(cacheImage("bath.jpg")).toString()
        })
        DengHiRoomManager.getInstance(app).insertPuppyInfo(puppy.apply { name = "보리" })
        // Lets the app's threads run repeatedly, so any upload that followed the changes would
        // have reached FakeDrive.
        repeat(10) { Thread.sleep(20); waitUntil { true } }
        assertEquals(uploaded, drive.files.size)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    /** A Drive call of the backup that fails shows the failure, never the success. */
    private fun backupFailsWhenDriveRefuses(name: String) {
        savePuppy()
        drive.failing += name
        backUpFromSettings()
        waitUntil { latestToast() != null }
        assertEquals("업로드 실패하였습니다. 다시 시도해 주세요!", latestToast())
    }

    @Test
    fun backupFailsWhenTheFolderCannotBeMade() = backupFailsWhenDriveRefuses(app.getString(R.string.drive_name))

    @Test
    fun backupFailsWhenTheDatabaseCannotBeUploaded() = backupFailsWhenDriveRefuses("denghi-db")

    @Test
    fun backupFailsWhenThePreferencesCannotBeUploaded() = backupFailsWhenDriveRefuses("userInfo")

    /**
     * When Drive needs the user's consent, the backup shows its failure and asks for it; given, the
     * backup runs again and replaces the earlier backup's folder.
     */
    private fun backupAsksConsentWhenDriveNeedsIt(needsConsent: (method: String, uri: Uri) -> Boolean) {
        savePuppy()
        val folder = app.getString(R.string.drive_name)
        // An earlier backup folder is already stored as f1.
        drive.files["f1"] = folder to ByteArray(0)
        // The earlier folder then shows only on the second page, reached with pageToken 0.
        drive.emptyFirstPage = true
        drive.needsConsent = needsConsent
        val setting = backUpFromSettings()
        waitUntil { latestToast() != null }
        assertEquals("업로드 실패하였습니다. 다시 시도해 주세요!", latestToast())
        val consent = shadowOf(setting).nextStartedActivityForResult
        assertEquals(GoogleDriveUtil.REQUEST_AUTHORIZATION, consent.requestCode)
        assertNull(shadowOf(setting).peekNextStartedActivityForResult())

        drive.needsConsent = { _, _ -> false }
        // Consent is granted only after needsConsent is reset, so the rerun that the result starts
        // can reach Drive.
        shadowOf(setting).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        waitUntil { latestToast() == "업로드 성공하였습니다!" }
        // A count of 1 rules out both an earlier folder kept beside a new one and a rerun that
        // left no folder.
        assertEquals(1, drive.files.values.count { it.first == folder })
    }

    @Test
    fun backupAsksConsentWhenTheListsSecondPageNeedsIt() =
        backupAsksConsentWhenDriveNeedsIt { _, uri -> uri.getQueryParameter("pageToken") != null }

    @Test
    fun backupAsksConsentWhenDeletingTheEarlierBackupNeedsIt() =
        backupAsksConsentWhenDriveNeedsIt { method, _ -> method == "DELETE" }

    @Test
    fun backupFailsWhenAnImageCannotBeRead() {
        val puppy = savePuppy()
        // A file URI to a file that does not exist, so reading the image for upload fails.
        puppy.imagePath = "file:///nowhere/puppy.jpg"
        DengHiRoomManager.getInstance(app).insertPuppyInfo(puppy)

        backUpFromSettings()
        waitUntil { latestToast() == "업로드 실패하였습니다. 다시 시도해 주세요!" }
    }

    @Test
    fun restoreAtRegistrationBringsBackTheBackup() {
        savePuppy("보리")
        DengHiRoomManager.getInstance(app).insertDiary(DiaryInfoObject().apply { date = "20240105120000"; content = "복원될 일기" })
        waitUntil { true }
        // A backup file of the current database, made with the room backup library before the
        // tables are cleared.
        val backupText = backupOfTheDatabase()
        DengHiRoomDatabase.getAppDatabase(app).clearAllTables()
        // The selection is set to -1, so the 7 checked after the restore must come from userInfo.
        preferences.selectedPuppyId = -1
        drive.files["f1"] = "denghi-db" to backupText
        drive.files["f2"] = "userInfo" to """{"KEY_SELECTED_PUPPY_ID":"7","KEY_SCREEN_PASSWORD":""}""".toByteArray()
        drive.files["f3"] = "puppy.jpg" to byteArrayOf(9)
        (1..10).forEach { drive.files["p$it"] = "diary$it.jpg" to byteArrayOf(it.toByte()) } // more than a page

        // Started as if reached from IntroActivity. The controller is kept so the screen can be
        // destroyed later.
        val screen = Robolectric.buildActivity(PuppyInfoActivity::class.java,
            Intent(app, PuppyInfoActivity::class.java).putExtra("EXTRA_FROM_CLASS_NAME", "IntroActivity")).setup()
        val puppyInfo = screen.get()
        puppyInfo.findViewById<View>(R.id.restore).performClick()
        signIn(puppyInfo)
        waitUntil { shadowOf(puppyInfo).peekNextStartedActivity() != null }

        val guest = next(puppyInfo)
        assertTrue(guest is IntroGuestActivity)
        screen.pause().stop().destroy() // Android destroys the finished screen
        waitUntil { !preferences.restoreDownloadData }
        pass(2000)
        assertTrue(next(guest) is MainActivity)
        assertEquals(7, preferences.selectedPuppyId)
        assertEquals(byteArrayOf(9).toList(), File(app.cacheDir, "puppy.jpg").readBytes().toList())
        // diary10.jpg is the last file stored, so finding it shows the restore read to the end of
        // the list.
        assertEquals(byteArrayOf(10).toList(), File(app.cacheDir, "diary10.jpg").readBytes().toList())
        val diaries = DengHiRoomDatabase.getAppDatabase(app).getDengHiInfoDao().getDiaryList("2024", "01")
        // Room's LiveData queries only while observed, so an empty observer is needed for value to
        // fill.
        diaries.observeForever { }
        waitUntil { diaries.value?.singleOrNull()?.content == "복원될 일기" }

        // A later backup from Settings works once the restore's screen is gone.
        backUpFromSettings()
        waitUntil { latestToast() == "업로드 성공하였습니다!" }
    }

    @Test
    fun restoreFailsWithoutABackupOrADownloadAndThenSucceedsOnce() {
        val puppyInfo = start(PuppyInfoActivity::class.java,
            Intent(app, PuppyInfoActivity::class.java).putExtra("EXTRA_FROM_CLASS_NAME", "IntroActivity"))
        val failure = app.getString(R.string.puppy_info_restore_failure)
        fun restore() {
            ShadowToast.reset()
            puppyInfo.findViewById<View>(R.id.restore).performClick()
            signIn(puppyInfo)
        }
        restore()
        // FakeDrive holds no files here, so there is no backup to find.
        waitUntil { latestToast() == failure }

        drive.files["f1"] = "denghi-db" to backupOfTheDatabase()
        drive.files["f2"] = "userInfo" to """{"KEY_SELECTED_PUPPY_ID":"-1","KEY_SCREEN_PASSWORD":""}""".toByteArray()
        drive.files["f3"] = "puppy.jpg" to byteArrayOf(9)
        // First the puppy image download fails, then the database download. Each time, the failure
        // toast shows and no screen is started, and the name is cleared before the next round.
        for (name in listOf("puppy.jpg", "denghi-db")) {
            drive.failing += name
            restore()
            waitUntil { latestToast() == failure }
            // Extra rounds of the app's threads give a late screen start the chance to appear
            // before the null check.
            repeat(5) { Thread.sleep(20); waitUntil { true } }
            assertNull(shadowOf(puppyInfo).peekNextStartedActivity())
            drive.failing.clear()
        }

        restore()
        waitUntil { shadowOf(puppyInfo).peekNextStartedActivity() != null }
        repeat(10) { Thread.sleep(20); waitUntil { true } }
        assertEquals(IntroGuestActivity::class.java.name, shadowOf(puppyInfo).nextStartedActivity.component!!.className)
        assertNull("the restore goes on once", shadowOf(puppyInfo).peekNextStartedActivity())
    }

    private fun backupOfTheDatabase(): ByteArray {
        val dir = File(app.cacheDir, "backup").apply { mkdirs() }
        // Writes the database to denghi.txt in the backup directory under cacheDir. The finish
        // listener is empty, and the file is read once execute returns.
        ir.androidexception.roomdatabasebackupandrestore.Backup.Init()
            .database(DengHiRoomDatabase.getAppDatabase(app)).path(dir.path).fileName("denghi.txt")
            .onWorkFinishListener { _, _ -> }.execute()
        return File(dir, "denghi.txt").readBytes()
    }
}
