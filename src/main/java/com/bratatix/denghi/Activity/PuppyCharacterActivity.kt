/*
 * Shows a wrapping grid of dog character traits from a string array resource, lets the user pick
 * up to three, and hands the picks on as JSON. The activity reads an ArgInfo from its start intent
 * and builds the list through the inner CharacterAdapter. When it is opened from the puppy info
 * screen, it pre-checks the traits saved in the passed puppy info. On confirm, the adapter's
 * checked items become a PuppyCharacter that holds only list positions, serialized with Gson. That
 * JSON is either returned to the caller or stored on the puppy info, which is then written to the
 * database.
 */
package com.bratatix.denghi.Activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Model.DengHiRoomManager
import com.bratatix.denghi.Model.PuppyCharacter
import com.bratatix.denghi.Model.PuppyInfoObject
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.PreferenceManager
import com.bratatix.denghi.Util.Utility
import com.bratatix.denghi.databinding.ActivityPuppyCharacterBinding
import com.bratatix.denghi.databinding.PuppyCharacterItemBinding
import com.bratatix.denghi.view.HorizontalItemDecoration
import java.io.Serializable

class PuppyCharacterActivity : BaseActivity() {
    companion object {
        const val EXTRA_PUPPY_CHARACTER = "EXTRA_PUPPY_CHARACTER"
        const val MAX_CHECKED_CHARACTER_COUNT = 3

        /**
         * Puts argInfo under EXTRA_ACTIVITY_INFO. onCreate casts that extra back to ArgInfo, so
         * this activity must be started this way or onCreate fails on the cast.
         */
        fun startForResult(activity: AppCompatActivity, argInfo: ArgInfo, requestCode: Int) {
            val intent = Intent(activity, PuppyCharacterActivity::class.java)
            intent.putExtra(EXTRA_ACTIVITY_INFO, argInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Serializable so it can travel as an intent extra. On confirm, isFromPuppyInfo chooses
     * between returning the result to the caller and saving savedPuppyInfo to the database.
     */
    class ArgInfo : Serializable {
        var isFromPuppyInfo: Boolean = false
        var savedPuppyInfo: PuppyInfoObject = PuppyInfoObject()
    }

    private lateinit var binding: ActivityPuppyCharacterBinding
    private lateinit var argInfo: ArgInfo
    private var characterAdapter: CharacterAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_puppy_character)
        this.argInfo = intent.getSerializableExtra(EXTRA_ACTIVITY_INFO) as ArgInfo

        // initView needs both binding and argInfo, so both are set before it runs.
        initView()
    }

    private fun initView() {
        // 레이아웃 매니저 설정
        val characterFlexLayoutManager = FlexboxLayoutManager(this)
        // Items flow left to right in rows and wrap to a new row when the width runs out, starting
        // at the left edge.
        characterFlexLayoutManager.flexWrap = FlexWrap.WRAP
        characterFlexLayoutManager.flexDirection = FlexDirection.ROW
        characterFlexLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.characterRecyclerView.layoutManager = characterFlexLayoutManager

        // 간격 설정
        val horizontalSpace = Utility.dpToPx(this.resources, 8f)
        // 8dp and 12dp are turned into pixels for the current screen density before they go to the
        // decoration.
        val verticalSpacing = Utility.dpToPx(this.resources, 12f)
        val horizontalItemDecoration = HorizontalItemDecoration(horizontalSpace, verticalSpacing)
        binding.characterRecyclerView.addItemDecoration(horizontalItemDecoration)

        // 강아지 성격리스트 설정
        characterAdapter = CharacterAdapter(this)
        // Each string's index in this array becomes its CharacterObject position, and only those
        // positions are saved, so reordering the array changes which traits saved data refers to.
        val stringArrayResource = resources.getStringArray(R.array.character_list)
        characterAdapter?.setCharacterData(stringArrayResource)
        binding.characterRecyclerView.adapter = characterAdapter

        // 강아지 정보에서 이동된 경우 이전 저장값 체크
        if (argInfo.isFromPuppyInfo) {
            // Runs after the adapter has its data, since checking matches saved positions against
            // the list built above.
            checkedPuppyCharacter()
        }

        // 백버튼 클릭리스너 (취소 처리)
        binding.backButton.setOnClickListener {
            finish()
        }

        // 변경/등록 텍스트 설정
        binding.confirmButton.setText(
            if (argInfo.isFromPuppyInfo) R.string.puppy_info_modify
            else R.string.puppy_info_confirm)

        // 확인버튼 클릭리스너 설정
        binding.confirmButton.setOnClickListener {
            completePuppyInfo()
        }
    }

    // 강아지 정보 화면에서 이동된 경우 이전 데이터 값 기반으로 체크
    private fun checkedPuppyCharacter() {
        Log.d(TAG, "checkedPuppyCharacter() called.")

        // With no saved name, the saved character JSON is not read and nothing is pre-checked.
        if (TextUtils.isEmpty(argInfo.savedPuppyInfo.name)) {
            return
        }

        // 데이터에서 json값을 가져와서 변환한다.
        val jsonString = argInfo.savedPuppyInfo.character
        // Gson turns the stored JSON into a PuppyCharacter whose list holds only positions.
        val puppyCharacter: PuppyCharacter = Gson().fromJson(jsonString, PuppyCharacter::class.java)

        // Success 버튼 활성화
        binding.confirmButton.isEnabled = true

        // 강아지 성격 체크
        characterAdapter?.checkCharacterData(puppyCharacter.characterArrayList)
        // checkCharacterData only changes flags, so a full refresh is needed before the views show
        // them.
        characterAdapter?.notifyDataSetChanged()
    }

    // 강아지 정보 등록/수정 완료 버튼의 클릭이벤트 처리
    private fun completePuppyInfo() {
        Log.d(TAG, "completePuppyInfo() called.")

        val puppyCharacter = PuppyCharacter()
        // Only checked items are copied, each with its position alone. For example, checking items
        // 0 and 4 yields two entries with positions 0 and 4.
        puppyCharacter.characterArrayList = characterAdapter?.getCharacterCheckedArrayList()
        val jsonString = Gson().toJson(puppyCharacter)

        // 강아지 정보 화면에서 호출된 등록/수정인 경우 데이터를 이전 화면으로 넘겨준다.
        if (argInfo.isFromPuppyInfo) {
            val resultIntent = Intent(this, PuppyInfoActivity::class.java)
            resultIntent.putExtra(EXTRA_PUPPY_CHARACTER, jsonString)
            // The JSON goes back to the caller under EXTRA_PUPPY_CHARACTER; nothing is saved in
            // this branch.
            setResult(RESULT_OK, resultIntent)

            finish()
        }
        // 맨처음 강아지 등록화면에서 호출된 등록인 경우
        else {
            // json 문자열을 강아지 정보에 저장한다.
            argInfo.savedPuppyInfo.character = jsonString

            // preference에 등록된 강아지 id 저장
            PreferenceManager.getInstance(this).selectedPuppyId = argInfo.savedPuppyInfo.puppyId

            // 강아지 정보를 데이터베이스에 저장한다.
            DengHiRoomManager.getInstance(this).insertPuppyInfo(argInfo.savedPuppyInfo)

            // 결과 설정 후 종료
            setResult(RESULT_OK)
            // In this branch the result carries no data, because the puppy info has already been
            // written to the preference and the database above.
            finish()
        }
    }

    /**
     * One row of the list: the checked flag that both the views and the confirm step read, its
     * index in the character array, and its display text.
     */
    open class CharacterObject {
        var isChecked = false
        var position = 0
        var characterName: String? = null
    }

    inner class CharacterAdapter(var activity: PuppyCharacterActivity) : RecyclerView.Adapter<CharacterAdapter.CharacterViewHolder>() {
        /**
         * Holds every trait in array order, checked or not, so each position equals its index
         * here.
         */
        private var characterCheckedArrayList = java.util.ArrayList<CharacterObject>()

        /**
         * 강아지 성격 데이터 추가하기
         */
        fun setCharacterData(characterList: Array<String>) {
            initCharacterList(characterList)
        }

        /**
         * 강아지 성격 초기화하기
         */
        private fun initCharacterList(characterList: Array<String>) {
            // Appends without clearing, so each call adds a full copy of the list.
            for (i in characterList.indices) {
                val characterObject = CharacterObject()
                characterObject.isChecked = false
                characterObject.position = i
                characterObject.characterName = characterList[i]
                characterCheckedArrayList.add(characterObject)
            }
        }

        /**
         * 강아지 성격 체크
         */
        fun checkCharacterData(userCharacterArrayList: ArrayList<PuppyCharacter.CharacterObject>?) {
            // A null or empty saved list leaves every item unchecked.
            if (userCharacterArrayList == null || userCharacterArrayList.isEmpty()) {
                return
            }

            // Marks an item when any saved entry has the same position. Saved positions that match
            // no item are ignored, and the three-item limit is not applied here.
            for (i in characterCheckedArrayList.indices) {
                for (puppyCharacter in userCharacterArrayList) {
                    if (characterCheckedArrayList[i].position == puppyCharacter.position) {
                        characterCheckedArrayList[i].isChecked = true
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
            val itemBinding = PuppyCharacterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CharacterViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
            holder.bind(characterCheckedArrayList[position])
        }

        override fun getItemCount(): Int {
            return characterCheckedArrayList.size
        }

        fun getCharacterCheckedArrayList(): java.util.ArrayList<PuppyCharacter.CharacterObject> {
            val puppyCharacterArrayList = java.util.ArrayList<PuppyCharacter.CharacterObject>()
            for (character in characterCheckedArrayList) {
                if (character.isChecked) {
                    val puppyCharacter = PuppyCharacter.CharacterObject()
                    puppyCharacter.position = character.position
                    puppyCharacterArrayList.add(puppyCharacter)
                }
            }
            return puppyCharacterArrayList
        }

        /**
         * Recounted from the full list on each read, so it reflects flags changed just before the
         * read.
         */
        private val checkedCount: Int
            get() {
                var checkCount = 0
                for (character in characterCheckedArrayList) {
                    if (character.isChecked) {
                        checkCount++
                    }
                }
                return checkCount
            }

        inner class CharacterViewHolder (var puppyCharacterItemBinding: PuppyCharacterItemBinding) : RecyclerView.ViewHolder(puppyCharacterItemBinding.root) {

            fun bind(characterObject: CharacterObject) {
                // The tag ties the view to the item now shown, so the shared listener acts on the
                // right object after the holder is recycled.
                puppyCharacterItemBinding.characterNameView.tag = characterObject
                puppyCharacterItemBinding.characterNameView.isSelected = characterObject.isChecked
                puppyCharacterItemBinding.characterNameView.text = characterObject.characterName
                puppyCharacterItemBinding.characterNameView.setOnClickListener(onClickListener)
            }

            val onClickListener =
                View.OnClickListener { view ->
                    val character = view.tag as CharacterObject

                    val isSelected = character.isChecked
                    character.isChecked = !isSelected
                    // The count is taken after the toggle. With three already checked, tapping a
                    // fourth gives 4, which is above MAX_CHECKED_CHARACTER_COUNT, so the flag is
                    // undone below and the view stays unselected. Unchecking can never hit the
                    // limit.
                    val checkedCount = checkedCount

                    // 최대 선택 개수를 넘으면 선택 취소
                    if (!isSelected && MAX_CHECKED_CHARACTER_COUNT < checkedCount) {
                        character.isChecked = false
                    }

                    // The view's selected state follows the flag after any undo. The button check
                    // below uses the count from before the undo, which is still above zero in that
                    // case.
                    view.isSelected = character.isChecked

                    // 하나 이상 선택된 경우 확인 버튼 활성화
                    binding.confirmButton.isEnabled = checkedCount > 0
                }
        }
    }
}
