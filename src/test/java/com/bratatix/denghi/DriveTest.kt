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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.http.LowLevelHttpResponse
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.testing.http.MockHttpTransport
import com.google.api.client.testing.http.MockLowLevelHttpRequest
import com.google.api.client.testing.http.MockLowLevelHttpResponse
import com.google.api.services.drive.Drive
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.GZIPInputStream

/**
 * Jobs 13 and 14: backup to and restore from Google Drive. Google's sign-in answer is an activity
 * result, and Drive's server is [FakeDrive], a local fake of the Drive calls DriveServiceHelper
 * makes; GoogleDriveUtil and DriveServiceHelper themselves run. The OAuth token is the test's part
 * too: the signed-in Drive client GoogleDriveUtil builds is handed the fake as its transport.
 */
class DriveTest : DengHiTest() {

    /** Drive's server: files by id, with the list, create (resumable upload), get and delete calls. */
    class FakeDrive : MockHttpTransport() {
        val files = LinkedHashMap<String, Pair<String, ByteArray>>()
        private val uploads = HashMap<String, String>()

        fun named(name: String) = files.values.first { it.first == name }.second

        override fun buildRequest(method: String, url: String) = object : MockLowLevelHttpRequest(url) {
            override fun execute(): LowLevelHttpResponse {
                val uri = Uri.parse(url)
                val id = uri.lastPathSegment!!
                val response = MockLowLevelHttpResponse().setContentType("application/json; charset=UTF-8")
                when {
                    method == "GET" && id == "files" -> {
                        val name = uri.getQueryParameter("q")?.substringAfter("'")?.substringBefore("'")
                        val found = files.filter { name == null || it.value.first == name }
                            .map { mapOf("id" to it.key, "name" to it.value.first) }
                        response.setContent(Gson().toJson(mapOf("files" to found)))
                    }
                    method == "GET" && uri.getQueryParameter("alt") == "media" -> response.setContent(files[id]!!.second)
                    method == "GET" -> response.setContent(Gson().toJson(mapOf("id" to id, "name" to files[id]!!.first)))
                    method == "DELETE" -> { files.remove(id); response.setStatusCode(204) }
                    uri.getQueryParameter("uploadType") == "resumable" && method == "POST" -> {
                        uploads["u${uploads.size}"] = String(body())
                        response.addHeader("Location", "$url&upload_id=u${uploads.size - 1}")
                    }
                    else -> {
                        val metadata = uploads[uri.getQueryParameter("upload_id")] ?: String(body())
                        val name = Gson().fromJson(metadata, Map::class.java)["name"] as String
                        val newId = "f${files.size + 1}"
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
                return if (contentEncoding == "gzip") GZIPInputStream(bytes.inputStream()).readBytes() else bytes
            }
        }
    }

    private val drive = FakeDrive()

    /** Google's sign-in answers the sign-in screen GoogleDriveUtil started; Drive is the fake. */
    private fun signIn(activity: BaseActivity) {
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleDriveUtil.REQUEST_CODE_SIGN_IN, request.requestCode)
        shadowOf(activity).nextStartedActivity
        val account = GoogleSignInAccount.fromAccount(Account("puppy@example.com", "com.google"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        GoogleDriveUtil.getInstance(activity).mDriveServiceHelper =
            DriveServiceHelper(Drive.Builder(drive, GsonFactory(), null).build(), activity)
    }

    private fun cacheImage(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    private fun backUpFromSettings(): SettingActivity {
        val setting = start(SettingActivity::class.java)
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
        assertEquals(mapOf("KEY_SELECTED_PUPPY_ID" to "7", "KEY_SCREEN_PASSWORD" to "1234"), userInfo)
        assertEquals(3, drive.named("walk.jpg").size)
        assertEquals(3, drive.named("puppy.jpg").size)
        assertEquals(app.getString(R.string.drive_name), drive.files.values.first().first)
    }

    @Test
    fun backupFailsWhenAnImageCannotBeRead() {
        val puppy = savePuppy()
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
        val backupText = backupOfTheDatabase()
        DengHiRoomDatabase.getAppDatabase(app).clearAllTables()
        preferences.selectedPuppyId = -1
        drive.files["f1"] = "denghi-db" to backupText
        drive.files["f2"] = "userInfo" to """{"KEY_SELECTED_PUPPY_ID":"7","KEY_SCREEN_PASSWORD":""}""".toByteArray()
        drive.files["f3"] = "puppy.jpg" to byteArrayOf(9)

        val puppyInfo = start(PuppyInfoActivity::class.java,
            Intent(app, PuppyInfoActivity::class.java).putExtra("EXTRA_FROM_CLASS_NAME", "IntroActivity"))
        puppyInfo.findViewById<View>(R.id.restore).performClick()
        signIn(puppyInfo)
        waitUntil { shadowOf(puppyInfo).peekNextStartedActivity() != null }

        val guest = next(puppyInfo)
        assertTrue(guest is IntroGuestActivity)
        waitUntil { !preferences.restoreDownloadData }
        pass(2000)
        assertTrue(next(guest) is MainActivity)
        assertEquals(7, preferences.selectedPuppyId)
        assertEquals(byteArrayOf(9).toList(), File(app.cacheDir, "puppy.jpg").readBytes().toList())
        val diaries = DengHiRoomDatabase.getAppDatabase(app).getDengHiInfoDao().getDiaryList("2024", "01")
        diaries.observeForever { }
        waitUntil { diaries.value?.singleOrNull()?.content == "복원될 일기" }
    }

    private fun backupOfTheDatabase(): ByteArray {
        val dir = File(app.cacheDir, "backup").apply { mkdirs() }
        ir.androidexception.roomdatabasebackupandrestore.Backup.Init()
            .database(DengHiRoomDatabase.getAppDatabase(app)).path(dir.path).fileName("denghi.txt")
            .onWorkFinishListener { _, _ -> }.execute()
        return File(dir, "denghi.txt").readBytes()
    }
}
