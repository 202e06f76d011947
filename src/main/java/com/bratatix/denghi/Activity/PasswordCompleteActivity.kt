/*
 * Shows the screen that follows a successfully confirmed and saved password, with no logic beyond
 * loading its layout.
 */
package com.bratatix.denghi.Activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bratatix.denghi.R

class PasswordCompleteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_complete)
    }
}
