/*
 * Gives every RecyclerView item the same gap on its right and bottom edges, using the two sizes
 * passed to the constructor; left and top keep the zero the base call sets.
 */
package com.bratatix.denghi.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @Class : HorizontalItemDecoration
 * @comment
 *
 * 리사이클러뷰 아이템의 가로, 세로 간격을 설정한다.
 *
 */
class HorizontalItemDecoration(private val horizontalSpace : Int, private val verticalSpacing : Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = horizontalSpace
        outRect.bottom = verticalSpacing
    }
}
