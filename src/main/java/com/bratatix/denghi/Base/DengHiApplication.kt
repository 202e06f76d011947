/*
 * Runs once at process start to force the light theme for every AppCompat activity, build the
 * shared Room database singleton early, and initialize the mobile ads SDK.
 */
package com.bratatix.denghi.Base

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.ads.MobileAds
import com.bratatix.denghi.Model.DengHiRoomDatabase

class DengHiApplication : Application() {

    /**
     * @Class : DengHiApplication
     * @comment
     *
     * 다크모드를 사용하지 않도록 설정하고 데이터베이스와 광고를 초기화한다.
     *
     */
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        DengHiRoomDatabase.getAppDatabase(this)

        MobileAds.initialize(this)
    }
}
