package com.bratatix.denghi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bratatix.denghi.databinding.PasswordButtonLayoutBinding

/**
 * @Class : PasswordButton
 * @comment
 *
 * 비밀번호 입력 키패드의 버튼. 뷰의 tag 값(숫자)을 버튼에 표시한다.
 *
 */
class PasswordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /* View */
    private val binding : PasswordButtonLayoutBinding = PasswordButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The tag comes from the android:tag attribute and is read once here. A later setTag leaves
     * the label as it was, and a missing tag shows empty text.
     */
    init {
        binding.textView.text = tag?.toString() ?: ""
    }
}
