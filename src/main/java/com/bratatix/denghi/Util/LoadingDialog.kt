package com.bratatix.denghi.Util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment

/**
 * @Class : LoadingDialog
 * @comment
 *
 * 로딩 중에 출력하는 프로그래스 다이얼로그
 *
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ProgressBar(requireContext())
    }
}
