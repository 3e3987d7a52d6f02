/*
 * Builds the first intro page by inflating its layout and fading the icon and description in from
 * invisible over two seconds each time the view is created. A companion factory makes instances
 * that carry an index in their arguments bundle.
 */
package org.obverix.edgescreenapps.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import org.obverix.edgescreenapps.R

class IntroFirstPageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // False keeps the inflater from attaching the view, because the fragment framework adds
        // the returned view to the container itself.
        val view = inflater.inflate(R.layout.fragment_intro_first_page, container, false)

        val brandIconImageView = view.findViewById<ImageView>(R.id.icon)
        val brandNameTextView = view.findViewById<TextView>(R.id.app_name)
        val brandDescriptionTextView = view.findViewById<TextView>(R.id.description)

        // Set alphas to 0, then play a fade-in animation.
        brandIconImageView.alpha = 0f
        brandDescriptionTextView.alpha = 0f
        // The view animator starts on its own at the next frame, so no start call is needed.
        brandIconImageView.animate().setDuration(ANIMATION_DURATION.toLong()).alpha(1f)
        brandDescriptionTextView.animate().setDuration(ANIMATION_DURATION.toLong()).alpha(1f)

        return view
    }

    companion object {
        private val LOG_TAG = "IntroFirstPageFragment"
        /**
         * Milliseconds, converted to Long where used because setDuration takes a long.
         */
        private const val ANIMATION_DURATION = 2000

        @JvmStatic
        fun newInstance(index: Int): IntroFirstPageFragment {
            val fragment = IntroFirstPageFragment()
            val args = Bundle()
            // Putting the index in the arguments bundle means the framework keeps it when it
            // recreates the fragment.
            args.putInt("index", index)
            fragment.arguments = args
            return fragment
        }
    }
}
