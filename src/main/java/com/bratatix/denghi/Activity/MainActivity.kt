/*
 * Shows the diary entries for one month for the selected puppy, with a month picker and buttons
 * that open the settings and new-diary screens. onCreate shows a progress indicator and then wires
 * everything in initView. Two LiveData queries from db feed PuppyDiaryAdapter: puppy info,
 * observed once, and the diary list for a year and month, which setDiaryList swaps each time the
 * month changes. The first diary-list emission dismisses the progress indicator. A scroll listener
 * toggles the add button from the list's first visible position.
 */
package com.bratatix.denghi.Activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratatix.denghi.Base.BaseActivity
import com.bratatix.denghi.Model.DiaryInfoObject
import com.bratatix.denghi.R
import com.bratatix.denghi.Util.PreferenceManager
import com.bratatix.denghi.Util.Utility
import com.bratatix.denghi.databinding.ActivityMainBinding
import com.bratatix.denghi.view.YearMonthDatePicker
import java.util.Calendar

class MainActivity : BaseActivity() {
    private var puppyDiaryAdapter: PuppyDiaryAdapter? = null
    /**
     * Full timestamp in FORMAT_TIME_YYYY_MM_DD_HH_MM_SS. It seeds the date picker and is reused as
     * the picker's fragment tag.
     */
    private var curSelectedDate: String? = null
    /**
     * Holds the current month's query so setDiaryList can detach it before observing a new month.
     * Otherwise updates from an older month could overwrite the adapter.
     */
    private var diaryLiveData: LiveData<List<DiaryInfoObject>>? = null
    lateinit var binding: ActivityMainBinding
    lateinit var preferenceManager: PreferenceManager
    /**
     * Last first-visible position handled. Button visibility changes only when this differs from
     * the new position.
     */
    var mFindFirstVisibleItemPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        preferenceManager = PreferenceManager.getInstance(this)
        // The progress indicator stays up until the diary-list observer in setDiaryList receives
        // its first value.
        showProgress()
        initView()
    }

    private fun initView() {
        puppyDiaryAdapter = PuppyDiaryAdapter(this@MainActivity)
        binding.diaryRecyclerView.adapter = puppyDiaryAdapter

        // The selected puppy id is read once, here. The observer is bound to this activity's
        // lifecycle, and null emissions are ignored.
        db.getDengHiInfoDao().getPuppyInfo(preferenceManager.getSelectedPuppyId()).observe(this, Observer {
            Log.d(TAG, "getPuppyInfo onChanged() called. puppyInfo : " + it)
            if (it != null) {
                puppyDiaryAdapter?.setPuppyInfo(it)
                puppyDiaryAdapter?.notifyDataSetChanged()
            }
        })

        // The picker keeps the full timestamp, while the header shows only the year-and-month
        // form.
        curSelectedDate = Utility.getDateToString(Utility.FORMAT_TIME_YYYY_MM_DD_HH_MM_SS, Calendar.getInstance().getTime());
        binding.date.text = Utility.getDateToString(Utility.FORMAT_TIME_YYYY_DOT_MM, Calendar.getInstance().getTime())

        // Initial load uses the current month; later loads come from the picker listener.
        setDiaryList(Calendar.getInstance())

        binding.toolbarSettingBtn.setOnClickListener {
            moveSettingActivity()
        }

        binding.dateLayout.setOnClickListener {
            showDatePicker()
        }

        binding.addDiaryBtn.setOnClickListener {
            moveDiaryActivity()
        }

        binding.diaryRecyclerView.addOnScrollListener(onScrollChangeListener)
    }

    private val onScrollChangeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkShowAddButton()
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    // Hides the floating add button while the first two list items are visible
    private fun checkShowAddButton(){
        var layoutManager = binding.diaryRecyclerView.layoutManager as LinearLayoutManager?
        if(layoutManager != null){
            // An empty list returns early and leaves the button as it is. The !! relies on
            // initView having created the adapter before this listener was added.
            if(puppyDiaryAdapter!!.diaryListSize <= 0){
                return
            }
            val findFirstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

            // Skipping unchanged positions avoids resetting visibility on every scroll pixel. For
            // example, going from position 1 to 2 shows the button, and going back from 2 to 1
            // hides it.
            if(mFindFirstVisibleItemPosition != findFirstVisibleItemPosition){
                if(findFirstVisibleItemPosition == 0 || findFirstVisibleItemPosition == 1){
                    binding.addDiaryBtn.visibility = View.GONE
                }else{
                    binding.addDiaryBtn.visibility = View.VISIBLE
                }

                mFindFirstVisibleItemPosition = findFirstVisibleItemPosition
            }
        }
    }

    private fun moveDiaryActivity(){
        var intent = Intent(this, DiaryActivity::class.java)
        var bundle = Bundle()
        // FROM_NEW_DIARY tells DiaryActivity the entry is new rather than an edit.
        bundle.putInt(DiaryActivity.EXTRA_FROM, DiaryActivity.FROM_NEW_DIARY)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showDatePicker(){
        Log.d(TAG, "showDatePicker() called.")

        var cal = Calendar.getInstance()
        // Falls back to now when no date is stored. Otherwise the stored string is parsed and then
        // re-formatted, so the picker opens on the last chosen month.
        if(!TextUtils.isEmpty(curSelectedDate)){
            cal = Utility.getCalendar(Utility.FORMAT_TIME_YYYY_MM_DD_HH_MM_SS, curSelectedDate)
        }

        curSelectedDate = Utility.getDateToString(Utility.FORMAT_TIME_YYYY_MM_DD_HH_MM_SS, cal.getTime())
        val pickerDailog : YearMonthDatePicker = YearMonthDatePicker(cal)
        pickerDailog.setListener(DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            var cal  = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            curSelectedDate = Utility.getDateToString(Utility.FORMAT_TIME_YYYY_MM_DD_HH_MM_SS, cal.getTime());
            binding.date.text = Utility.getDateToString(Utility.FORMAT_TIME_YYYY_DOT_MM, cal.getTime())

            setDiaryList(cal)
        })

        pickerDailog.show(supportFragmentManager, curSelectedDate)
    }

    private fun setDiaryList(mDate: Calendar) {
        // Only the year and month strings act as query keys, so any day within a month loads the
        // same list.
        var yearStr = Utility.getDateToString(Utility.FORMAT_TIME_YYYY, mDate.getTime())
        var monthStr = Utility.getDateToString(Utility.FORMAT_TIME_MM, mDate.getTime())

        var liveData = db.getDengHiInfoDao().getDiaryList(yearStr, monthStr)
        // Runs before the field is reassigned, so only the previous query loses its observers.
        diaryLiveData?.removeObservers(this@MainActivity)
        diaryLiveData = liveData
        if (liveData != null) {
            liveData.observe(this@MainActivity, Observer {
                Log.d(TAG, "getDiaryList onChanged() called. diaryInfoObjects : " + it)
                // Runs on every emission. Only the first one actually ends the indicator started
                // in onCreate.
                dismissProgress()
                puppyDiaryAdapter?.setDiaryList(it)
                puppyDiaryAdapter?.notifyDataSetChanged()
            })
        }

    }

    private fun moveSettingActivity(){
        var intent = Intent(this, SettingActivity::class.java)
        startActivity(intent)
    }
}
