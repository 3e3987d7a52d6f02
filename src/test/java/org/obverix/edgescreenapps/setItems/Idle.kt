package org.obverix.edgescreenapps.setItems

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The rows a list shows, laid out as on a phone screen. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until childCount).map { getChildAt(it) }
}
