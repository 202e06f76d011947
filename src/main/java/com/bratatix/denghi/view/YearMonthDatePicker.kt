/*
 * A dialog with two number pickers for year and month, starting at the year and month of the
 * Calendar it was built with. Confirm reports the choice to the listener set through setListener,
 * if there is one, then dismisses; cancel only dismisses.
 */
package com.bratatix.denghi.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bratatix.denghi.databinding.CommonDatePickerYearMonthBinding

import java.util.Calendar

/**
 * @Class : YearMonthDatePicker
 * @comment
 *
 * 년, 월을 선택하는 다이얼로그 (월은 0부터 시작하는 값으로 돌려준다.)
 *
 */
class YearMonthDatePicker(private val cal : Calendar = Calendar.getInstance()) : DialogFragment() {

    /* Context & Value */
    private var listener : DatePickerDialog.OnDateSetListener? = null

    companion object {
        private const val MIN_YEAR = 2000
        private const val MAX_YEAR = 2099
    }

    /* View */
    private lateinit var binding : CommonDatePickerYearMonthBinding

    fun setListener(listener : DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    /**
     * @Class : YearMonthDatePicker
     * @comment
     *
     * 년, 월 선택 화면을 초기화한다.
     *
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommonDatePickerYearMonthBinding.inflate(inflater, container, false)

        val year = cal.get(Calendar.YEAR)

        binding.pickerMonth.minValue = 1
        binding.pickerMonth.maxValue = 12
        // Calendar.MONTH counts from 0, so March (2) shows as 3.
        binding.pickerMonth.value = cal.get(Calendar.MONTH) + 1

        // The range always includes the starting year: a 1995 calendar gives 1995 to 2099.
        binding.pickerYear.minValue = minOf(MIN_YEAR, year)
        binding.pickerYear.maxValue = maxOf(MAX_YEAR, year)
        binding.pickerYear.value = year

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            // The month goes back to 0-based, the day is always 1, and no DatePicker view is
            // passed.
            listener?.onDateSet(null, binding.pickerYear.value, binding.pickerMonth.value - 1, 1)
            dismiss()
        }

        return binding.root
    }
}
