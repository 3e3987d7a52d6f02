/*
 * Shows the first intro page and, on done, restarts the app's launch activity in a fresh task.
 */
package org.obverix.edgescreenapps.intro

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import org.obverix.edgescreenapps.R

/**
 * Shown once, on the first start; done opens the app's launcher screen anew.
 */
class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        // The page is added only on a fresh start, because after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.intro_page, IntroFirstPageFragment.newInstance(0))
                .commit()
        }
        findViewById<Button>(R.id.intro_done).setOnClickListener {
            // CLEAR_TASK removes this task, so back cannot return to the intro. The !! throws if
            // there is no launch intent.
            startActivity(packageManager.getLaunchIntentForPackage(packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }
}
