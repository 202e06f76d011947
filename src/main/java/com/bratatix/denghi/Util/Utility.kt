/*
 * Collects stateless helpers for an Android app: date parsing and formatting, unit conversion,
 * launching system screens and other apps, capturing views as a shared image, and turning a stored
 * character JSON list into display text. Date helpers funnel through getCalendar, which falls back
 * to the current time when parsing fails. Capture runs screenShot, then getBitmapFromView for each
 * view, then mergeVerticalBitmap, and the resulting file can go to share. Character text runs
 * getPuppyCharacterArrayList, then getPuppyCharacterName for each entry.
 */
package com.bratatix.denghi.Util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.bratatix.denghi.Model.PuppyCharacter
import com.bratatix.denghi.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

object Utility {
    val TAG = "Utility"

    const val FORMAT_TIME_YYYY_MM_DD = "yyyyMMdd"
    const val FORMAT_TIME_YYYY = "yyyy"
    const val FORMAT_TIME_MM = "MM"
    const val FORMAT_TIME_YYYY_MM_DD_HH_MM_SS = "yyyyMMddHHmmss"
    const val FORMAT_TIME_YYYY_DOT_MM_DOT_DD = "yyyy.MM.dd"
    const val FORMAT_TIME_YYYY_DOT_MM_DOT_DD_KO = "yyyy.MM.dd"
    const val FORMAT_TIME_YYYY_DOT_MM = "yyyy.MM"

    const val KAKAO_PACKAGE = "com.kakao.talk"
    const val FACEBOOK_PACKAGE = "com.facebook.katana"
    const val LINE_PACKCAGE = "jp.naver.line.android"
    private const val EMAIL = "support@mail.example"


    /**
     * The result is truncated, not rounded: 10dp at density 1.5 gives 15, and 1.5dp at density 1.5
     * gives 2 (2.25 cut down).
     */
    fun dpToPx(resources: Resources, dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    /**
     * Opens the system details screen for this app, where the user can change permissions.
     */
    fun getAppSetting(activity: Activity) {
        val appSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        appSetting.data = Uri.parse("package:" + activity.packageName)
        appSetting.addCategory(Intent.CATEGORY_DEFAULT)
        appSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(appSetting)
    }

    fun getTodayDate(): Date {
        val cal = Calendar.getInstance()
        return Date(cal.timeInMillis)
    }

    fun getDateToString(format: String, date: Date?): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * Parses the string with format, then renders it with changedFormat, for example turning
     * yyyyMMdd text into yyyy.MM.dd text. Because getCalendar falls back to now, unparsable input
     * silently yields the current date in the new format.
     */
    fun getDateToString(changedFormat: String?, format: String, date: String?): String {
        val cal = getCalendar(format, date)
        return SimpleDateFormat(changedFormat, Locale.getDefault()).format(cal.time)
    }

    fun getCalendarToString(format: String?, cal: Calendar): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(cal.time)
    }

    /**
     * Parsing and re-rendering with the same pattern normalizes the text. Out-of-range fields
     * rolled by the lenient parser come back as the rolled date.
     */
    fun getStringToString(format: String, date: String?): String {
        val cal = getCalendar(format, date)
        return getCalendarToString(format, cal)
    }

    /**
     * Parsing failures of any kind, including a null string, are printed and swallowed. The
     * returned calendar then still holds the current time.
     */
    fun getCalendar(format: String?, str: String?): Calendar {
        val cal = Calendar.getInstance()
        try {
            cal.time = SimpleDateFormat(format, Locale.getDefault()).parse(str)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return cal
    }

    /**
     * Counts by calendar year only, with the birth year itself counted as 1. If the current year
     * is Y and the birth year is Y-4, the result is 5 whatever the month. Unparsable birth text
     * makes the birth year the current year, giving 1.
     */
    fun getAge(format: String?, birth: String?): Int {
        return Calendar.getInstance().get(Calendar.YEAR) - getCalendar(format, birth).get(Calendar.YEAR) + 1
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(context: Context): PackageInfo {
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    /**
     * Returns an empty string when the package lookup fails, so callers such as sendEmail always
     * get a non-null value.
     */
    fun getVersionName(context: Context): String {
        var version = ""
        try {
            version = getPackageInfo(context).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return version
    }

    /**
     * Each view is drawn at its current laid-out size. The pictures are stacked top to bottom in
     * argument order and written under filesDir/share with a millisecond timestamp name. A view
     * with zero width or height makes Bitmap.createBitmap throw before the try block, so that
     * exception reaches the caller. With no views, or when writing fails, the result is null.
     */
    fun screenShot(activity: Activity, vararg scrollView: View): File? {
        val bitmaps = ArrayList<Bitmap>()
        for (sv in scrollView) {
            bitmaps.add(getBitmapFromView(sv, sv.height, sv.width))
        }
        if (bitmaps.isEmpty()) return null
        val bitmap = mergeVerticalBitmap(bitmaps)
        try {
            val cachePath = File(activity.filesDir.path + "/share")
            if (!cachePath.exists()) {
                cachePath.mkdirs()
            }
            val fileName = "screenshot_" + System.currentTimeMillis() + ".jpg"
            var file = File(cachePath, fileName)
            if (file.exists()) {
                file.delete()
                file = File(cachePath, fileName)
            }
            val fos = FileOutputStream(file)
            fos.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The background, or white when there is none, is painted first, so transparent regions of the
     * view do not come out transparent in the capture.
     */
    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable != null)
            bgDrawable.draw(canvas)
        else
            canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The merged height is the sum of all heights. The width comes from the last bitmap only, so
     * wider earlier parts are clipped and narrower ones leave transparent space. For parts of
     * 1080x500 and 1080x300, the result is 1080x800 with the second part drawn at top 500.
     */
    private fun mergeVerticalBitmap(bitmaps: ArrayList<Bitmap>): Bitmap {
        var height = 0
        var i = 0
        var width = 0

        while (i < bitmaps.size) {
            width = bitmaps[i].width
            height += bitmaps[i++].height
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        i = 0
        // Stack the parts one below the other
        var top = 0f
        while (i < bitmaps.size) {
            canvas.drawBitmap(bitmaps[i], 0f, top, paint)
            top += bitmaps[i].height
            i++
        }
        return bitmap
    }

    /**
     * On N and later the file is exposed through FileProvider with a read grant. The authority
     * string must match the provider declared in the manifest, and the file must sit in a path it
     * serves, otherwise getUriForFile throws and the exception is only printed.
     */
    fun share(context: Context, file: File?) {
        file ?: return
        try {
            val intent = Intent(Intent.ACTION_SEND)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                uri = FileProvider.getUriForFile(context, "com.bratatix.denghi.provider", file)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            } else {
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
            context.startActivity(Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Appends each name as a child path in order: getFile(dir, "a", "b") gives dir/a/b. Calling
     * with no names throws, and any null name fails at the non-null assertion.
     */
    fun getFile(directory: File?, vararg names: String?): File {
        var result: File = Objects.requireNonNull(directory, "directory must not be null")!!
        if (names.isEmpty()) {
            throw NullPointerException("names must not be null")
        }

        for (path in names) {
            result = File(result, path!!)
        }

        return result
    }

    /**
     * Reports true only when the package has a launch intent, so an installed package without a
     * launcher activity counts as not installed.
     */
    fun isAppInstall(context: Context, packageName: String): Boolean {
        var result = false

        val pm = context.packageManager
        val mIntent = pm.getLaunchIntentForPackage(packageName)
        if (mIntent != null)
            result = true


        return result
    }

    /**
     * Accepts only strings of exactly 10 or 11 digits. "12345678901" becomes "123-4567-8901" and
     * "1234567890" becomes "123-456-7890". Anything else, including already-dashed input, yields
     * null.
     */
    fun makePhoneNumber(phoneNumber: String): String? {
        return if (Pattern.matches("(\\d{3})(\\d{3,4})(\\d{4})", phoneNumber))
            phoneNumber.replace("(\\d{3})(\\d{3,4})(\\d{4})".toRegex(), "$1-$2-$3")
        else
            null
    }

    /**
     * Produces "#name " for each entry, keeping a trailing space. An empty or missing list falls
     * back to the character string resource. A position outside the resource array produces a bare
     * "# ".
     */
    fun getPuppyCharacterWithSharp(context: Context, puppyCharacterListJson: String?): String {
        var characterString = context.getString(R.string.character)
        val characterObjectArrayList = getPuppyCharacterArrayList(puppyCharacterListJson)
        if (!characterObjectArrayList.isEmpty()) {
            val builder = StringBuilder()
            var i = 0
            while (i < characterObjectArrayList.size) {
                builder.append("#").append(getPuppyCharacterName(context, characterObjectArrayList[i++].position)).append(" ")
            }
            characterString = builder.toString()
        }

        Log.d(TAG, "getPuppyCharacter() called. puppyCharacterListJson : + $puppyCharacterListJson ,characterString : $characterString")
        return characterString
    }

    /**
     * Blank JSON, or JSON without a non-empty list, yields a fresh empty list. Malformed JSON
     * makes Gson throw, and that exception is not caught here.
     */
    fun getPuppyCharacterArrayList(puppyCharacterListJson: String?): ArrayList<PuppyCharacter.CharacterObject> {
        var characterArrayList = ArrayList<PuppyCharacter.CharacterObject>()
        if (!TextUtils.isEmpty(puppyCharacterListJson)) {
            val puppyCharacter = Gson().fromJson(puppyCharacterListJson, PuppyCharacter::class.java)
            if (puppyCharacter != null
                    && puppyCharacter.characterArrayList != null
                    && !puppyCharacter.characterArrayList!!.isEmpty()) {
                characterArrayList = puppyCharacter.characterArrayList!!
            }
        }

        Log.d(TAG, "getPuppyCharacterArrayList() called. size : " + characterArrayList.size)
        return characterArrayList
    }

    /**
     * The post-increment compares the old index, so characterArrays[i - 1] is the element at
     * position. A negative or too-large position leaves the result empty.
     */
    fun getPuppyCharacterName(context: Context, position: Int): String {
        var characterName = ""
        val characterArrays = context.resources.getStringArray(R.array.character_list)
        var i = 0
        while (i < characterArrays.size) {
            if (i++ == position) {
                characterName = characterArrays[i - 1]
                break
            }
        }
        return characterName
    }

    /**
     * The body embeds the OS release, the app version name (possibly empty) and the device model,
     * in the order the email_form_content resource expects.
     */
    fun sendEmail(activity: Activity, puppyName: String?) {
        ShareCompat.IntentBuilder
                .from(activity)
                .setType("message/rfc822")
                .addEmailTo(EMAIL)
                .setSubject(activity.getString(R.string.email_form_title, puppyName))
                .setText(activity.getString(R.string.email_form_content, Build.VERSION.RELEASE, getVersionName(activity), Build.MODEL))
                .startChooser()
    }

    /**
     * There is no fallback when no app handles the market scheme, so startActivity can throw to
     * the caller.
     */
    fun goPlayStore(context: Context) {
        val uri = "market://details?id=" + context.packageName
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }

    /**
     * inSampleSize 2 halves each dimension, so a 4000x3000 image is decoded at 2000x1500, a
     * quarter of the pixels. Only FileNotFoundException is caught.
     */
    fun resizeImageView(context: Context, uri: Uri, imageView: ImageView) {
        val options = BitmapFactory.Options()
        try {
            options.inSampleSize = 2
            context.contentResolver.openInputStream(uri).use {
                imageView.setImageBitmap(BitmapFactory.decodeStream(it, null, options))
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Maps any source path to a file of the same name directly in the cache directory. Empty input
     * gives an empty string rather than the cache directory itself.
     */
    fun getImagePath(activity: Activity, imagePath: String?): String {
        var resultImagePath = ""
        if (!TextUtils.isEmpty(imagePath)) {
            resultImagePath = activity.cacheDir.path + File.separator + Utility.getImageName(imagePath)
        }

        return resultImagePath
    }

    /**
     * Takes the text after the last slash: "a/b/c.jpg" gives "c.jpg". With no slash, lastIndex is
     * -1 and the whole string is returned.
     */
    fun getImageName(imagePath: String?): String {
        var imageName = ""
        if (!TextUtils.isEmpty(imagePath)) {
            val lastIndex = imagePath!!.lastIndexOf('/')
            imageName = imagePath.substring(lastIndex + 1).replace("/", "")
        }

        return imageName
    }
}
