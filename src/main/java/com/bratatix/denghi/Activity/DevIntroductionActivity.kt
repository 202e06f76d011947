/*
 * Shows a static introduction screen from its data-bound layout. Its only behaviour is the back
 * button, which finishes the activity and returns to the screen that launched it.
 */
package com.bratatix.denghi.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bratatix.denghi.R
import com.bratatix.denghi.databinding.ActivityDevIntroductionActivityBinding

class DevIntroductionActivity : AppCompatActivity() {

    lateinit var binding : ActivityDevIntroductionActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dev_introduction_activity)
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
