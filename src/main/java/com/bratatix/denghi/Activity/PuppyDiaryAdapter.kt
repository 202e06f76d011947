/*
 * Builds the main screen's scrolling list from one puppy profile and its diary entries, and opens
 * the matching screen when a row is tapped. The rows are a puppy header, an add-diary row, and
 * then either one row per diary or a single empty placeholder. getItemCount and getItemViewType
 * work out this layout, onCreateViewHolder inflates the binding for each view type, and
 * onBindViewHolder passes data to the matching holder. Taps on rows build Intents that start
 * PuppyInfoActivity or DiaryActivity through mainActivity.
 */
package com.bratatix.denghi.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratatix.denghi.Base.eFeelingType
import com.bratatix.denghi.Model.DiaryInfoObject
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.Utility
import com.bratatix.denghi.databinding.LayoutAddDiaryItemBinding
import com.bratatix.denghi.databinding.LayoutCommonPuppyInfoBinding
import com.bratatix.denghi.databinding.LayoutDiaryItemBinding
import com.bratatix.denghi.databinding.LayoutEmptyDiaryItemBinding

class PuppyDiaryAdapter(var mainActivity: MainActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Diary rows start at adapter position 2 and are read from index position - 2 of this list.
     */
    private var diaryList: List<DiaryInfoObject>? = ArrayList()
    private var puppyInfoObject: PuppyInfoObject? = null
    /**
     * Only stores the profile and does not notify the RecyclerView, so the header and add rows
     * show it the next time they are bound.
     */
    fun setPuppyInfo(puppyInfoObject: PuppyInfoObject) {
        this.puppyInfoObject = puppyInfoObject
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the row count and
     * contents change on the next layout pass.
     */
    fun setDiaryList(diaryList: List<DiaryInfoObject>?) {
        this.diaryList = diaryList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PUPPY_INFO -> {
                val commonPuppyItemBinding = LayoutCommonPuppyInfoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                PuppyViewHolder(commonPuppyItemBinding)
            }

            VIEW_TYPE_ADD_DIARY -> {
                val addDiaryItemBinding = LayoutAddDiaryItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                AddDiaryViewHolder(addDiaryItemBinding)
            }

            VIEW_TYPE_DIARY -> {
                val diaryItemBinding = LayoutDiaryItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                DiaryViewHolder(diaryItemBinding)
            }

            VIEW_TYPE_DIARY_EMPTY -> {
                val emptyDiaryItemBinding = LayoutEmptyDiaryItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                EmptyDiaryViewHolder(emptyDiaryItemBinding)
            }

            else -> {
                val diaryItemBinding = LayoutDiaryItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                DiaryViewHolder(diaryItemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the holder's view type, not on the position, so each cast matches the
        // holder that onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            VIEW_TYPE_PUPPY_INFO -> (holder as PuppyViewHolder).bind()
            VIEW_TYPE_ADD_DIARY -> (holder as AddDiaryViewHolder).bind()
            VIEW_TYPE_DIARY -> {
                // Subtracting 2 skips the header and add rows, so position 2 binds diaryList[0].
                val diaryInfo = diaryList!![position - 2]
                (holder as DiaryViewHolder).bind(diaryInfo)
            }

            // The empty placeholder has no data to bind.
            VIEW_TYPE_DIARY_EMPTY -> {
            }

            else -> {
                val diaryInfo = diaryList!![position - 2]
                (holder as DiaryViewHolder).bind(diaryInfo)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still needs three rows, including a placeholder at position 2. With three
        // diaries the count is 3 + 2 = 5 rows, at positions 0 to 4.
        return if (diaryList!!.isEmpty()) {
            3
        } else {
            diaryList!!.size + 2
        }
    }

    // Position 0 is the puppy info, 1 the add-diary item; diaries start at 2.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_PUPPY_INFO
        } else if (1 == position) {
            VIEW_TYPE_ADD_DIARY
        } else {
            // When the list is empty, position 2 is the placeholder row that getItemCount reserves
            // for that case.
            if (diaryList!!.isEmpty()) {
                return VIEW_TYPE_DIARY_EMPTY
            }
            return VIEW_TYPE_DIARY
        }
    }

    /**
     * Counts only diary entries and leaves out the header, add and placeholder rows.
     */
    val diaryListSize: Int
        get() = if (diaryList!!.isEmpty()) {
            0
        } else diaryList!!.size

    inner class PuppyViewHolder(var puppyInfoItemBinding: LayoutCommonPuppyInfoBinding) :
        RecyclerView.ViewHolder(puppyInfoItemBinding.root) {
        fun bind() {
            // Without a profile the header is left as it is, which may still show a recycled
            // view's old content.
            val puppyInfo = puppyInfoObject ?: return

            if (!TextUtils.isEmpty(puppyInfo.imagePath)) {
                Utility.resizeImageView(
                    mainActivity,
                    Uri.parse(puppyInfo.imagePath),
                    puppyInfoItemBinding.puppyImageView
                )
            }

            puppyInfoItemBinding.puppyNameTextView.text = puppyInfo.name

            val strBirthDay = puppyInfo.birthDay

            if (TextUtils.isEmpty(strBirthDay)) {
                puppyInfoItemBinding.puppyAgeTextView.text = ""
            } else {
                // Works out the age from the birthday string parsed with the yyyy-MM-dd format
                // constant, then formats it into the R.string.year resource.
                val age = Utility.getAge(Utility.FORMAT_TIME_YYYY_MM_DD, strBirthDay)
                puppyInfoItemBinding.puppyAgeTextView.text =
                    mainActivity.getString(R.string.year, age)
            }

            val character = Utility.getPuppyCharacterWithSharp(
                mainActivity,
                puppyInfo.character
            )
            puppyInfoItemBinding.puppyCharTextView.text = character

            // The listener is set on the whole header row, so a tap anywhere on it opens the
            // profile screen.
            itemView.setOnClickListener { movePuppyInfo() }
        }

        private fun movePuppyInfo() {
            val intent = Intent(mainActivity, PuppyInfoActivity::class.java)
            // The extra carries the simple name "MainActivity" so that PuppyInfoActivity can tell
            // which screen started it.
            intent.putExtra(
                PuppyInfoActivity.EXTRA_FROM_CLASS_NAME,
                MainActivity::class.simpleName
            )
            mainActivity.startActivity(intent)
        }
    }

    inner class AddDiaryViewHolder(private val addDiaryItemBinding: LayoutAddDiaryItemBinding) :
        RecyclerView.ViewHolder(addDiaryItemBinding.root) {
        fun bind() {
            // Like the header, this row is left unbound until a profile has been set.
            val puppyInfo = puppyInfoObject ?: return

            addDiaryItemBinding.puppyNameTextView.text = puppyInfo.name

            // Only diaryAddView reacts to taps, not the whole row. The bundle marks the request as
            // a new diary.
            addDiaryItemBinding.diaryAddView.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt(DiaryActivity.EXTRA_FROM, DiaryActivity.FROM_NEW_DIARY) //from add button
                moveDiaryActivity(bundle)
            }
        }
    }

    inner class DiaryViewHolder(private val diaryItemBinding: LayoutDiaryItemBinding) :
        RecyclerView.ViewHolder(diaryItemBinding.root) {
        fun bind(diaryInfoObject: DiaryInfoObject) {
            // Visibility is set in both branches because holders are recycled. If the image layout
            // were not made visible again, a reused row could keep a layout hidden by an earlier
            // entry that had no image.
            if (TextUtils.isEmpty(diaryInfoObject.imagePath)) {
                diaryItemBinding.diaryImageLayout.visibility = View.GONE
            } else {
                Utility.resizeImageView(
                    mainActivity,
                    Uri.parse(diaryInfoObject.imagePath),
                    diaryItemBinding.diaryImageView
                )
                diaryItemBinding.diaryImageLayout.visibility = View.VISIBLE
            }


            // Maps the stored feeling value to a drawable through eFeelingType.
            diaryItemBinding.puppyFeelingImageView
                .setImageResource(
                    eFeelingType.getFeeling(diaryInfoObject.feeling).resource
                )

            diaryItemBinding.diaryContentTextView.text = diaryInfoObject.content

            // Reformats the stored date string between the two Utility date formats before showing
            // it.
            val dateString = Utility.getDateToString(
                Utility.FORMAT_TIME_YYYY_DOT_MM_DOT_DD,
                Utility.FORMAT_TIME_YYYY_MM_DD_HH_MM_SS, diaryInfoObject.date
            )


            diaryItemBinding.diaryDateTextView.text = dateString

            itemView.setOnClickListener {
                val bundle = Bundle()
                // Sends both the show-diary mode and the entry's diaryId, so DiaryActivity can
                // open this particular entry.
                bundle.putInt(DiaryActivity.EXTRA_FROM, DiaryActivity.FROM_SHOW_DIARY) //from diary item
                bundle.putInt(DiaryActivity.FROM_SHOW_DIARY_ID, diaryInfoObject.diaryId)
                moveDiaryActivity(bundle)
            }
        }
    }

    /**
     * Declared as a nested class rather than an inner class because it uses no adapter state, and
     * it has no bind step.
     */
    class EmptyDiaryViewHolder(var emptyDiaryItemBinding: LayoutEmptyDiaryItemBinding) :
        RecyclerView.ViewHolder(emptyDiaryItemBinding.root)

    /**
     * Shared by the add-diary row and the diary rows, and copies the given bundle into the
     * Intent's extras.
     */
    private fun moveDiaryActivity(bundle: Bundle) {
        val intent = Intent(mainActivity, DiaryActivity::class.java)
        intent.putExtras(bundle)
        mainActivity.startActivity(intent)
    }

    /**
     * These values must stay distinct because getItemViewType, onCreateViewHolder and
     * onBindViewHolder all branch on them.
     */
    companion object {
        private const val VIEW_TYPE_PUPPY_INFO = 0
        private const val VIEW_TYPE_ADD_DIARY = 1
        private const val VIEW_TYPE_DIARY = 2
        private const val VIEW_TYPE_DIARY_EMPTY = 3
    }
}
