/*
 * Replacement for `com.google.android.gms.oss.licenses.OssLicensesMenuActivity`
 * (play-services-oss-licenses), which no package registry serves. Written from DengHi's caller
 * (SettingActivity): it shows the title given by setActivityTitle and lists the open-source
 * libraries the app uses. Its views are built in code, without app resources.
 */
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    companion object {
        private var activityTitle: String? = null

        /**
         * This is a fixed list; the real screen lists the licences generated into the app.
         */
        private val LIBRARIES = arrayOf(
            "AndroidX (AppCompat, Core, RecyclerView, ConstraintLayout, CardView, Lifecycle)",
            "Room",
            "Data Binding",
            "Flexbox",
            "TedPermission",
            "Gson",
            "Google API Client",
            "Google Play services"
        )

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleView = TextView(this)
        titleView.text = activityTitle
        titleView.textSize = 20f

        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, LIBRARIES)

        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(titleView)
        layout.addView(listView)
        setContentView(layout)

        title = activityTitle
    }
}
