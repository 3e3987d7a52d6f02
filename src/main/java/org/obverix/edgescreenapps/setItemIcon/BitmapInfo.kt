/*
 * Pairs a resources table and drawable id with an optional label.
 */
package org.obverix.edgescreenapps.setItemIcon

import android.content.res.Resources

class BitmapInfo(
    val res: Resources,
    val resId: Int,
    val label: String?
)
