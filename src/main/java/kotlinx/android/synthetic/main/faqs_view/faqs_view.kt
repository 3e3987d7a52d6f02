/*
 * Each property calls findViewById anew on every read, so nothing is cached. Reading one before
 * setContentView has put a layout with that id in place finds no view. Callers that touch a view
 * often should keep it in a local.
 */
package kotlinx.android.synthetic.main.faqs_view

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.obverix.edgescreenapps.R

// The view accessors of layout faqs_view, written out as the synthetic import gives them.
val Activity.group_layout_android11: LinearLayout get() = findViewById(R.id.group_layout_android11)
val Activity.how_to_android11_answer: TextView get() = findViewById(R.id.how_to_android11_answer)
val Activity.go_to_settings_app: Button get() = findViewById(R.id.go_to_settings_app)
val Activity.group_layout_acessbility: LinearLayout get() = findViewById(R.id.group_layout_acessbility)
val Activity.how_to_acessbility_answer: TextView get() = findViewById(R.id.how_to_acessbility_answer)
val Activity.go_to_acessbility_app: Button get() = findViewById(R.id.go_to_acessbility_app)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
