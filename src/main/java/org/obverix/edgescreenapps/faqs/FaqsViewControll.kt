/*
 * Activity that shows the FAQ screen. It has two hand-built expandable sections, each with an
 * answer and an action button, plus a RecyclerView of further FAQs loaded from string-array
 * resources. setupViews wires every click handler and the list. render and handleError are empty,
 * so view state never changes what is shown. Dependencies come from a Dagger component created in
 * getInjector and applied in inject.
 */
package org.obverix.edgescreenapps.faqs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.presentation.faqs.FaqsCoordinator
import com.example.presentation.faqs.FaqsEvent
import com.example.presentation.faqs.FaqsViewState

import kotlinx.android.synthetic.main.faqs_view.*

import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.base.viewControll.BaseActivity
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.utils.extensionFunction.onClick

class FaqsViewControll : BaseActivity<FaqsViewState, FaqsCoordinator, FaqsEvent, FaqsInjector, FaqsInjectHolder>() {
    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FaqsAdapter

    override val injectorHolderClass: Class<FaqsInjectHolder> = FaqsInjectHolder::class.java

    override val layoutRes: Int = R.layout.faqs_view

    override fun setupViews() {
        // The answer and its button toggle together, based only on the answer's visibility.
        // INVISIBLE counts as shown, so a tap collapses both.
        group_layout_android11.onClick{
            if(how_to_android11_answer.visibility == View.GONE) {
                how_to_android11_answer.visibility = View.VISIBLE
                go_to_settings_app.visibility = View.VISIBLE
            } else {
                how_to_android11_answer.visibility = View.GONE
                go_to_settings_app.visibility = View.GONE
            }
        }
        go_to_settings_app.onClick{
            try {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
                startActivity(intent)
            }
        }

        group_layout_acessbility.onClick{
            if(how_to_acessbility_answer.visibility == View.GONE) {
                how_to_acessbility_answer.visibility = View.VISIBLE
                go_to_acessbility_app.visibility = View.VISIBLE
            } else {
                how_to_acessbility_answer.visibility = View.GONE
                go_to_acessbility_app.visibility = View.GONE
            }
        }
        go_to_acessbility_app.onClick{
            try {
                Utility.startNotiDialog(this , 3)
            } catch (ex : Exception) {
                ex.printStackTrace()
            }
        }
        val titles = resources.getStringArray(R.array.faq_titles)
        val texts = resources.getStringArray(R.array.faq_answers)
        // Both arrays describe the same entries by index, and the adapter sizes the list by
        // titles.
        adapter = FaqsAdapter(titles, texts, this)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
    }

    override fun render(state: FaqsViewState) {
    }

    override fun handleError(error: Throwable) {
    }

    override fun getInjector(bundle: Bundle): FaqsInjector {
        // AppModule receives this activity as its constructor argument.
        return DaggerFaqsInjector.builder().appModule(AppModule(this)).build()
    }

    override fun inject(injector: FaqsInjector) {
        injector.inject(this)
    }
}
