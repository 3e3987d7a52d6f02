/*
 * Activity for the about screen, run by BaseActivity through the hooks it overrides. getInjector
 * builds the component and inject applies it. setupViews fills the version label and wires two
 * clickable rows that lead out of the app. render and bindView add nothing, so the view state has
 * no visible effect here.
 */
package org.obverix.edgescreenapps.main.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.example.presentation.main.about.AboutCoordinator
import com.example.presentation.main.about.AboutEvent
import com.example.presentation.main.about.AboutViewState
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.base.viewControll.BaseActivity
import org.obverix.edgescreenapps.base.viewControll.BaseViewsProvider
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.utils.extensionFunction.onClick

class AboutViewController : BaseActivity<AboutViewState, AboutCoordinator, AboutEvent, AboutInjector, AboutInjectorHolder>(){
    override val injectorHolderClass: Class<AboutInjectorHolder> = AboutInjectorHolder::class.java

    override val layoutRes: Int = R.layout.about_view

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)

    }

    // Errors are not handled on this screen; they are rethrown as is.
    override fun handleError(error: Throwable) {
        throw error
    }

    override fun setupViews() {

        val versionTextView = findViewById<TextView>(R.id.app_version)

        // The version shown is this fixed literal; it is not read from the installed package.
        val versionName = "4.2.9"

        versionTextView.text = versionName

        val privacyLayout = findViewById<LinearLayout>(R.id.privacy)

        // Tapping the privacy row sends an ACTION_VIEW intent for the policy document, so
        // whichever app handles that web URI opens it.
        privacyLayout.onClick {
            val gotoPrivacyPolicy = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit"))
            startActivity(gotoPrivacyPolicy)
        }

        val otherApps = findViewById<LinearLayout>(R.id.other_apps)

        otherApps.onClick {
            // The qualified this passes the activity itself to Utility as the context.
            Utility.openJournalItPlayStorePage(this@AboutViewController)
        }

    }

    override fun render(state: AboutViewState) {

    }

    override fun getInjector(bundle: Bundle): AboutInjector {
        // Builds a new component on each call and gives AppModule this activity; AboutModule needs
        // no argument, so the generated builder creates it.
        return DaggerAboutInjector
                .builder()
                .appModule(AppModule(this))
                .build()
    }

    override fun inject(injector: AboutInjector) {
        injector.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow finishes the activity with its exit transition where the
            // platform supports one; the call still goes on to super.
            android.R.id.home -> ActivityCompat.finishAfterTransition(this)
        }

        return super.onOptionsItemSelected(item)
    }
}
