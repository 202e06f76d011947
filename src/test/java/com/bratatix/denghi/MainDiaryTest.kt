/*
 * Robolectric tests that drive MainActivity and DiaryActivity through their views, then check both
 * what the screen shows and the Room rows behind it. Rows are seeded through
 * DengHiRoomManager.insertDiary with dates written as yyyyMMdd plus six more digits. The list
 * always has the puppy card at adapter position 0 and the add row at 1, so diaries start at
 * position 2 and an empty month shows a third placeholder item. The item helpers scroll a position
 * into view and wait for its holder before reading it. storedDiaries reads the DAO's LiveData once
 * through a temporary observer, and screens are chained with next(...) and Robolectric's result
 * shadows.
 */
package com.bratatix.denghi

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bratatix.denghi.Activity.DiaryActivity
import com.bratatix.denghi.Activity.MainActivity
import com.bratatix.denghi.Activity.PuppyDiaryAdapter
import com.bratatix.denghi.Base.eFeelingType
import com.bratatix.denghi.Model.DengHiRoomDatabase
import com.bratatix.denghi.Model.DengHiRoomManager
import com.bratatix.denghi.Model.DiaryInfoObject
import com.bratatix.denghi.view.YearMonthDatePicker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The main screen, writing a diary, and reading, editing, deleting and sharing one. */
class MainDiaryTest : DengHiTest() {

    /**
     * Uses Locale.KOREA and defaults to the current moment, so expected strings and seeded row
     * dates both follow the day the test runs.
     */
    private fun format(pattern: String, date: Date = Date()) = SimpleDateFormat(pattern, Locale.KOREA).format(date)
    /**
     * Six digits, year then month, used as the prefix for rows that must fall in the month the
     * main screen opens on.
     */
    private val thisMonth = format("yyyyMM")

    /**
     * The date argument is a prefix plus day plus six digits, for example thisMonth + "05100000"
     * for day 05. The feeling is stored by its key and defaults to SAD.
     */
    private fun diary(date: String, content: String, feeling: eFeelingType = eFeelingType.SAD) =
        DengHiRoomManager.getInstance(app).insertDiary(DiaryInfoObject().also {
            it.date = date; it.content = content; it.feeling = feeling.key
        })

    private fun main(): MainActivity = start(MainActivity::class.java)
    private val MainActivity.list get() = findViewById<RecyclerView>(R.id.diaryRecyclerView)!!

    /**
     * Scrolls first because RecyclerView only binds holders for laid-out positions, and
     * findViewHolderForAdapterPosition returns null for any other position.
     */
    private fun MainActivity.item(position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Starts at 2 to skip the card and the add row. This only works when the month has diaries,
     * because the empty placeholder has no diaryContentTextView.
     */
    private fun MainActivity.diaryTexts() = (2 until list.adapter!!.itemCount).map { item(it).text(R.id.diaryContentTextView) }

    private fun Activity.view(id: Int): View = findViewById(id)!!
    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()
    private fun RecyclerView.ViewHolder.view(id: Int): View = itemView.findViewById(id)!!
    private fun RecyclerView.ViewHolder.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * observeForever needs no lifecycle owner. The observer is removed after the first non-null
     * list, so later emissions cannot change the returned rows.
     */
    private fun storedDiaries(): List<DiaryInfoObject> {
        waitUntil { true }
        var rows: List<DiaryInfoObject>? = null
        val live = DengHiRoomDatabase.getAppDatabase(app).getDengHiInfoDao().getAllDiaryList()
        val observer = Observer<List<DiaryInfoObject>> { rows = it }
        live.observeForever(observer)
        waitUntil { rows != null }
        live.removeObserver(observer)
        return rows!!
    }

    /**
     * Robolectric's drawable shadow records the resource id that created the drawable, and this
     * compares it with the enum's resource.
     */
    private fun feelingIsShown(holder: RecyclerView.ViewHolder, feeling: eFeelingType) = assertEquals(feeling.resource,
        shadowOf((holder.view(R.id.puppyFeelingImageView) as ImageView).drawable).createdFromResId)

    /**
     * Five rows: three this month inserted out of order, one last month and one in the same month
     * last year. The expected count of 5 is 2 fixed items plus the 3 rows in this month.
     */
    @Test
    fun mainScreenListsTheChosenMonthNewestFirst() {
        savePuppy()
        val lastYear = (format("yyyy").toInt() - 1).toString()
        // Calendar.add rolls the year back when the current month is January, so this row is
        // always in a different month.
        val otherMonth = format("yyyyMM", Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        diary(thisMonth + "05100000", "둘째")
        diary(thisMonth + "20100000", "셋째")
        diary(thisMonth + "01090000", "첫째")
        diary(otherMonth + "15100000", "지난달")
        diary(lastYear + format("MM") + "12100000", "작년")
        val main = main()
        waitUntil { main.list.adapter!!.itemCount == 5 }

        assertEquals(format("yyyy.MM"), main.text(R.id.date))
        val card = main.item(0)
        assertTrue(card is PuppyDiaryAdapter.PuppyViewHolder)
        assertEquals("초코", card.text(R.id.puppyNameTextView))
        assertTrue(main.item(1) is PuppyDiaryAdapter.AddDiaryViewHolder)
        // Newest first by day: 20, then 05, then 01, whatever the insertion order.
        assertEquals(listOf("셋째", "둘째", "첫째"), main.diaryTexts())

        main.view(R.id.dateLayout).performClick()
        waitUntil { true }
        // single() also asserts that exactly one month picker fragment exists after the click.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<YearMonthDatePicker>().single().requireView()
        dialog.findViewById<NumberPicker>(R.id.pickerYear)!!.value = lastYear.toInt()
        dialog.findViewById<NumberPicker>(R.id.pickerMonth)!!.value = format("MM").toInt()
        dialog.findViewById<View>(R.id.confirmBtn)!!.performClick()
        // 3 items are the 2 fixed ones plus the one row from last year.
        waitUntil { main.list.adapter!!.itemCount == 3 }
        assertEquals(lastYear + "." + format("MM"), main.text(R.id.date))
        assertEquals(listOf("작년"), main.diaryTexts())

        // Back to this month, then a change: only this month's list may reach the screen again.
        main.view(R.id.dateLayout).performClick()
        waitUntil { true }
        val again = main.supportFragmentManager.fragments.filterIsInstance<YearMonthDatePicker>().last().requireView()
        again.findViewById<NumberPicker>(R.id.pickerYear)!!.value = format("yyyy").toInt()
        again.findViewById<NumberPicker>(R.id.pickerMonth)!!.value = format("MM").toInt()
        again.findViewById<View>(R.id.confirmBtn)!!.performClick()
        waitUntil { main.list.adapter!!.itemCount == 5 }
        assertEquals(listOf("셋째", "둘째", "첫째"), main.diaryTexts())
        // Each full data change records the number of diaries shown, which is itemCount minus the
        // 2 fixed items.
        val shownSizes = mutableListOf<Int>()
        main.list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { shownSizes.add(main.list.adapter!!.itemCount - 2) }
        })
        // Position 3 is the second diary in newest-first order, which is "둘째".
        main.item(3).itemView.performClick()
        val second = next(main) as DiaryActivity
        waitUntil { second.text(R.id.contentEditText) == "둘째" }
        second.view(R.id.deleteButton).performClick()
        // 4 items mean 2 diaries remain after the delete.
        waitUntil { main.list.adapter!!.itemCount == 4 }
        repeat(10) { Thread.sleep(50); waitUntil { true } } // every month's query answers at about the same time
        assertEquals(format("yyyy.MM"), main.text(R.id.date))
        assertEquals(listOf("셋째", "첫째"), main.diaryTexts())
        // Only 2 may appear. A 1 would mean last year's list was shown again after the delete.
        assertEquals(listOf(2), shownSizes.distinct())
    }

    @Test
    fun monthPickerComesBackWhenTheScreenIsRecreated() {
        savePuppy()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().view(R.id.dateLayout).performClick()
        waitUntil { true }
        screen.recreate()
        waitUntil { true }
        val picker = screen.get().supportFragmentManager.fragments.filterIsInstance<YearMonthDatePicker>().single()
        assertTrue(picker.dialog!!.isShowing)
        assertEquals(format("yyyy").toInt(), picker.requireView().findViewById<NumberPicker>(R.id.pickerYear)!!.value)
    }

    @Test
    fun addButtonHidesWhileTheTopItemsAreVisible() {
        savePuppy()
        (10..25).forEach { diary(thisMonth + it + "100000", "일기 $it") }
        val main = main()
        waitUntil { main.list.adapter!!.itemCount == 18 && main.list.childCount > 0 }
        val add = main.view(R.id.addDiaryBtn)
        assertEquals(View.GONE, add.visibility)

        // The large offset moves the list past its top items, and the add button must appear.
        // Scrolling back hides it again.
        main.list.scrollBy(0, 100000)
        assertEquals(View.VISIBLE, add.visibility)
        main.list.scrollBy(0, -100000)
        assertEquals(View.GONE, add.visibility)

        add.performClick()
        val diary = next(main) as DiaryActivity
        // EXTRA_FROM 0 marks a new diary, as opposed to 1 for opening an existing one.
        assertEquals(0, diary.intent.getIntExtra("EXTRA_FROM", -1))
    }

    @Test
    fun writeADiaryWithFeelingAndPhoto() {
        savePuppy()
        val main = main()
        waitUntil { main.list.adapter!!.itemCount == 3 }
        // An empty month still has 3 items, with the placeholder at position 2.
        assertTrue(main.item(2) is PuppyDiaryAdapter.EmptyDiaryViewHolder)
        main.item(1).view(R.id.diaryAddView).performClick()
        val diary = next(main) as DiaryActivity
        assertEquals(0, diary.intent.getIntExtra("EXTRA_FROM", -1))
        assertEquals(format("yyyy.MM.dd"), diary.text(R.id.diaryDateTextView))

        diary.view(R.id.feelingFunImageView).performClick()
        diary.view(R.id.feelingHappyImageView).performClick()
        // Tapping FUN and then HAPPY leaves only HAPPY selected, so the feeling views act as a
        // single choice.
        assertEquals(listOf(eFeelingType.HAPPY), eFeelingType.values().filter { diary.view(it.radioButtonId).isSelected })
        (diary.view(R.id.contentEditText) as EditText).setText("공원 산책")

        val png = File(app.filesDir, "album.png")
        // Writes a real 8x8 PNG so the picked Uri points at a file that can be read and copied.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The permission is granted before the tap so that the permission flow answers without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        diary.view(R.id.diaryImageView).performClick()
        next(diary) // TedPermission's own screen: it finds the permission granted and answers
        val pick = shadowOf(diary).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Hands the file Uri back as if the gallery had returned it.
        shadowOf(diary).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        diary.view(R.id.saveButton).performClick()
        assertTrue(diary.isFinishing)
        // The count stays 3 because the one diary takes the placeholder's place at position 2.
        waitUntil { main.list.adapter!!.itemCount == 3 && main.item(2) is PuppyDiaryAdapter.DiaryViewHolder }

        val row = storedDiaries().single()
        assertEquals(eFeelingType.HAPPY.key, row.feeling)
        assertEquals("공원 산책", row.content)
        assertTrue(row.date!!.matches(Regex(format("yyyyMMdd") + "\\d{6}")))
        // The saved image is a copy in cacheDir with identical bytes, not the picked file itself.
        val copy = File(Uri.parse(row.imagePath).path!!)
        assertEquals(app.cacheDir, copy.parentFile)
        assertArrayEquals(png.readBytes(), copy.readBytes())

        val shown = main.item(2)
        feelingIsShown(shown, eFeelingType.HAPPY)
        assertEquals("공원 산책", shown.text(R.id.diaryContentTextView))
        assertEquals(format("yyyy.MM.dd"), shown.text(R.id.diaryDateTextView))
        assertEquals(View.VISIBLE, shown.view(R.id.diaryImageLayout).visibility)
    }

    @Test
    fun diaryWithoutFeelingOrPhotoIsDefaultAndKeepsAPickedDate() {
        savePuppy()
        val main = main()
        waitUntil { main.list.adapter!!.itemCount == 3 }
        main.item(1).view(R.id.diaryAddView).performClick()
        val diary = next(main) as DiaryActivity
        // A new diary starts with DEFAULT selected, and saving without a tap keeps that key.
        assertEquals(listOf(eFeelingType.DEFAULT), eFeelingType.values().filter { diary.view(it.radioButtonId).isSelected })
        (diary.view(R.id.contentEditText) as EditText).setText("그냥 하루")
        diary.view(R.id.saveButton).performClick()
        waitUntil { main.item(2) is PuppyDiaryAdapter.DiaryViewHolder }
        val row = storedDiaries().single()
        assertEquals(eFeelingType.DEFAULT.key, row.feeling)
        feelingIsShown(main.item(2), eFeelingType.DEFAULT)
        assertEquals(View.GONE, main.item(2).view(R.id.diaryImageLayout).visibility)

        main.item(2).itemView.performClick()
        val again = next(main) as DiaryActivity
        waitUntil { again.text(R.id.contentEditText) == "그냥 하루" }
        again.view(R.id.diaryDateTextView).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MARCH is zero-based (2), so the text must read "2020.03.15".
        picker.updateDate(2020, Calendar.MARCH, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { again.text(R.id.diaryDateTextView) == "2020.03.15" }
        again.view(R.id.saveButton).performClick()
        // The new date moves the diary out of the current month, so this month's list falls back
        // to the placeholder.
        waitUntil { main.item(2) is PuppyDiaryAdapter.EmptyDiaryViewHolder }
        // Only the first 8 characters change. For example, a stored date of today's yyyyMMdd plus
        // six digits becomes "20200315" plus the same six digits.
        assertEquals("20200315" + row.date!!.substring(8), storedDiaries().single().date)
    }

    @Test
    fun readEditShareAndDeleteADiary() {
        savePuppy()
        diary(thisMonth + "03080000", "산책", eFeelingType.SAD)
        val main = main()
        waitUntil { main.list.adapter!!.itemCount == 3 && main.item(2) is PuppyDiaryAdapter.DiaryViewHolder }
        val id = storedDiaries().single().diaryId

        main.item(2).itemView.performClick()
        val diary = next(main) as DiaryActivity
        // Opening an existing diary passes EXTRA_FROM 1 and the row's id in FROM_SHOW_DIARY_ID.
        assertEquals(1, diary.intent.getIntExtra("EXTRA_FROM", -1))
        assertEquals(id, diary.intent.getIntExtra("FROM_SHOW_DIARY_ID", -1))
        waitUntil { diary.text(R.id.contentEditText) == "산책" }
        assertEquals(format("yyyy.MM") + ".03", diary.text(R.id.diaryDateTextView))
        assertEquals(listOf(eFeelingType.SAD), eFeelingType.values().filter { diary.view(it.radioButtonId).isSelected })

        diary.view(R.id.feelingFunImageView).performClick()
        (diary.view(R.id.contentEditText) as EditText).setText("산책 두 번")
        diary.view(R.id.saveButton).performClick()
        waitUntil { main.diaryTexts() == listOf("산책 두 번") }
        val edited = storedDiaries().single()
        assertEquals(id, edited.diaryId)
        assertEquals(eFeelingType.FUN.key, edited.feeling)
        // Editing content and feeling leaves the stored date unchanged.
        assertEquals(thisMonth + "03080000", edited.date)

        main.item(2).itemView.performClick()
        val shown = next(main) as DiaryActivity
        waitUntil { shown.text(R.id.contentEditText) == "산책 두 번" }
        shown.view(R.id.shareButton).performClick()
        // Sharing starts a chooser that wraps an ACTION_SEND with a content Uri from the app's
        // provider. The shared file must exist under filesDir/share and not be empty.
        val chooser = shadowOf(shown).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION") val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("com.bratatix.denghi.provider", stream.authority)
        assertTrue(File(File(app.filesDir, "share"), stream.lastPathSegment!!).length() > 0)

        shown.view(R.id.deleteButton).performClick()
        assertTrue(shown.isFinishing)
        waitUntil { main.item(2) is PuppyDiaryAdapter.EmptyDiaryViewHolder }
        assertFalse(storedDiaries().any { it.diaryId == id })
    }
}
