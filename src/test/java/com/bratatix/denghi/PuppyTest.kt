/*
 * Robolectric tests of PuppyInfoActivity and PuppyCharacterActivity, opened with
 * EXTRA_FROM_CLASS_NAME set to "IntroActivity" or "MainActivity". The character screen is not
 * launched by the framework here. characterScreen starts it from the pending for-result intent,
 * and handBack confirms it and delivers its result back to the info screen. Characters travel and
 * are stored as Gson JSON of PuppyCharacter, and json and positions convert between chip positions
 * and that JSON. stored observes the selected puppy's row until a condition holds.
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
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatix.denghi.Activity.MainActivity
import com.bratatix.denghi.Activity.PuppyCharacterActivity
import com.bratatix.denghi.Activity.PuppyInfoActivity
import com.bratatix.denghi.Model.DengHiRoomDatabase
import com.bratatix.denghi.Model.PuppyCharacter
import com.bratatix.denghi.Model.PuppyInfoObject
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Registering the puppy, choosing its characters, editing it. */
class PuppyTest : DengHiTest() {

    @Test
    fun registersThePuppyFromTheIntro() {
        val album = File(app.filesDir, "album.png")
        album.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val info = puppyInfo("IntroActivity")

        info.findViewById<View>(R.id.profileLayout).performClick()
        next(info) // TedPermission's own screen: it finds the permission granted and answers
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(album)))
        info.findViewById<EditText>(R.id.nameEditText).setText("보리")
        info.findViewById<View>(R.id.birthButtonLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, so 2 is March. That gives "2021.03.05" on screen and "20210305"
        // in the row.
        picker.updateDate(2021, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { text(info, R.id.birthDate) == "2021.03.05" }
        info.findViewById<View>(R.id.male).performClick()
        info.findViewById<View>(R.id.confirmButton).performClick()

        val characters = characterScreen(info)
        // Chips at positions 2 and 4 are chosen, so the stored character list must be [2, 4].
        chip(characters, 2).performClick()
        chip(characters, 4).performClick()
        handBack(info, characters)
        // Registering from the intro goes on to the main screen and finishes the info screen.
        val main = next(info) as MainActivity
        assertTrue(info.isFinishing)

        val puppy = stored { true }
        assertEquals("보리", puppy.name)
        assertEquals("20210305", puppy.birthDay)
        assertTrue(puppy.isMale)
        assertEquals(listOf(2, 4), positions(puppy.character))
        val image = File(Uri.parse(puppy.imagePath).path!!)
        assertEquals(app.cacheDir, image.parentFile)
        // Only the size is compared, so the copy in cacheDir must have the picked file's length.
        assertEquals(album.length(), image.length())
        waitUntil { card(main)?.findViewById<TextView>(R.id.puppyNameTextView)?.text?.toString() == "보리" }
    }

    @Test
    fun charactersAreLimitedToThreeAndHandedBackAsJson() {
        // A saved puppy with character position 1, which the info screen labels "얌전한".
        savePuppy(character = json(1))
        val info = puppyInfo("MainActivity")
        waitUntil { text(info, R.id.firstCharacter) == "얌전한" }
        info.findViewById<View>(R.id.firstCharacter).performClick()
        val characters = characterScreen(info)
        val confirm = characters.findViewById<View>(R.id.confirmButton)
        assertTrue(chip(characters, 1).isSelected)
        assertTrue(confirm.isEnabled)

        // With the only chip deselected, zero characters are chosen and confirm is disabled.
        chip(characters, 1).performClick()
        assertFalse(confirm.isEnabled)
        chip(characters, 2).performClick()
        assertTrue(confirm.isEnabled)
        (3..5).forEach { chip(characters, it).performClick() }
        assertEquals(listOf(false, true, true, true, false), (1..5).map { chip(characters, it).isSelected })

        confirm.performClick()
        assertTrue(characters.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(characters).resultCode)
        // The result extra holds the selection as JSON, and it decodes to positions [2, 3, 4].
        assertEquals(listOf(2, 3, 4), positions(shadowOf(characters).resultIntent
            .getStringExtra(PuppyCharacterActivity.EXTRA_PUPPY_CHARACTER)))
    }

    @Test
    fun editsThePuppyFromTheMainCard() {
        // Position 0 is the character the info screen labels "활발한".
        savePuppy(character = json(0))
        val main = start(MainActivity::class.java)
        waitUntil { card(main) != null }
        card(main)!!.performClick()
        val info = next(main) as PuppyInfoActivity
        assertEquals("MainActivity", info.intent.getStringExtra(PuppyInfoActivity.EXTRA_FROM_CLASS_NAME))
        waitUntil { text(info, R.id.nameEditText) == "초코" }
        assertEquals("2020.01.01", text(info, R.id.birthDate))
        assertTrue(info.findViewById<RadioButton>(R.id.male).isChecked)
        assertEquals("활발한", text(info, R.id.firstCharacter))

        info.findViewById<EditText>(R.id.nameEditText).setText("보리")
        info.findViewById<View>(R.id.firstCharacter).performClick()
        val characters = characterScreen(info)
        // Deselecting 0 and selecting 3 leaves only [3], which is shown as "겁많은".
        chip(characters, 0).performClick()
        chip(characters, 3).performClick()
        handBack(info, characters)
        assertEquals("겁많은", text(info, R.id.firstCharacter))
        info.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(info.isFinishing)

        val puppy = stored { it.name == "보리" }
        // The edited row keeps the id expected for savePuppy's puppy (7), and its birthday is
        // unchanged.
        assertEquals(7, puppy.puppyId)
        assertEquals("20200101", puppy.birthDay)
        assertEquals(listOf(3), positions(puppy.character))
    }

    @Test
    fun emptyNameSavesNothingAndSaysSo() {
        // Confirming with no name shows a toast and starts no character screen.
        val register = puppyInfo("IntroActivity")
        register.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("강아지 이름을 입력해 주세요!", latestToast())
        assertNull(shadowOf(register).nextStartedActivityForResult)

        savePuppy()
        val edit = puppyInfo("MainActivity")
        waitUntil { text(edit, R.id.nameEditText) == "초코" }
        edit.findViewById<EditText>(R.id.nameEditText).setText("")
        edit.findViewById<View>(R.id.confirmButton).performClick()
        // The second refusal is the second toast. The edit screen stays open and the stored name
        // is unchanged.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("강아지 이름을 입력해 주세요!", latestToast())
        assertFalse(edit.isFinishing)
        assertEquals("초코", stored { true }.name)
    }

    private fun puppyInfo(from: String) = start(PuppyInfoActivity::class.java,
        Intent(app, PuppyInfoActivity::class.java).putExtra(PuppyInfoActivity.EXTRA_FROM_CLASS_NAME, from))

    private fun characterScreen(info: Activity): PuppyCharacterActivity {
        // Peeks rather than pops, so the intent stays queued for handBack to consume with
        // nextStartedActivityForResult.
        val intent = shadowOf(info).peekNextStartedActivityForResult().intent
        assertEquals(PuppyCharacterActivity::class.java.name, intent.component!!.className)
        return start(PuppyCharacterActivity::class.java, intent)
    }

    /** Confirms the character screen and hands its result back to [info], as Android would. */
    private fun handBack(info: Activity, characters: PuppyCharacterActivity) {
        characters.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(characters.isFinishing)
        val request = shadowOf(info).nextStartedActivityForResult
        shadowOf(info).receiveResult(request.intent, shadowOf(characters).resultCode, shadowOf(characters).resultIntent)
    }

    /**
     * Does not scroll, so it only works for positions that are already laid out and throws on a
     * null holder.
     */
    private fun chip(characters: Activity, position: Int): View =
        characters.findViewById<RecyclerView>(R.id.characterRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns null until the card at position 0 is bound, which is why callers wait on it.
     */
    private fun card(main: MainActivity) = main.binding.diaryRecyclerView.findViewHolderForAdapterPosition(0)?.itemView

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun json(vararg positions: Int) = Gson().toJson(PuppyCharacter().apply {
        characterArrayList = ArrayList(positions.map { PuppyCharacter.CharacterObject().apply { position = it } })
    })

    private fun positions(json: String?) =
        Gson().fromJson(json, PuppyCharacter::class.java).characterArrayList!!.map { it.position }

    /** The selected puppy's row as the database holds it, once [condition] holds. */
    private fun stored(condition: (PuppyInfoObject) -> Boolean): PuppyInfoObject {
        var row: PuppyInfoObject? = null
        // The row can arrive after an edit is written, so the wait repeats until condition accepts
        // the latest row.
        DengHiRoomDatabase.getAppDatabase(app).getDengHiInfoDao().getPuppyInfo(preferences.selectedPuppyId).observeForever { row = it }
        waitUntil { row?.let(condition) == true }
        return row!!
    }
}
