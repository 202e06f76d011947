/*
 * A LinearLayout that inflates the setting tab layout into itself and shows the settingTitle
 * attribute from its declaring XML as the title.
 */
package com.bratatix.denghi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bratatix.denghi.R
import com.bratatix.denghi.databinding.SettingTabLayoutBinding

/**
 * @Class : SettingTabLayout
 * @comment
 *
 * 설정 화면의 한 줄 메뉴. 레이아웃에서 지정한 제목(settingTitle)을 표시한다.
 *
 */
class SettingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /* View */
    private val binding : SettingTabLayoutBinding = SettingTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingTabLayout)
        // getString yields null when settingTitle is absent, which leaves the title empty; recycle
        // must follow the last read.
        binding.titleTextView.text = typedArray.getString(R.styleable.SettingTabLayout_settingTitle)
        typedArray.recycle()
    }
}
