/*
 * Shows long-duration toasts with a custom layout. The string-resource overload resolves the text
 * and hands it to the String overload. That overload inflates toast_layout, applies the bundled
 * font to its toastText view and places the toast near the bottom of the screen.
 */
package com.bratatix.denghi.Base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.bratatix.denghi.R

object BaseToast {

    /**
     * @Class : BaseToast
     * @comment
     *
     * 메시지를 출력해주는 Toast
     *
     */
    fun show(context: Context, stringId: Int){

        show(context, context.getString(stringId))
    }

    /**
     * @Class : BaseToast
     * @comment
     *
     * 메시지를 출력해주는 Toast
     *
     */
    fun show(context: Context, message : String){

        val layout = View.inflate(context, R.layout.toast_layout, null)
        // The !! throws if the font resource cannot be loaded.
        val typeface = ResourcesCompat.getFont(context.applicationContext, R.font.font_gmarket)!!
        val toastTextView = layout.findViewById<TextView>(R.id.toastText)
        toastTextView.typeface = typeface
        toastTextView.text = message

        val toast = Toast(context)
        // No horizontal offset; the toast sits 40 pixels up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 40)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }
}
