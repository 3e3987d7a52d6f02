/*
 * Event wrapping one non-null ResolveInfo, compared by value as a data class.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import android.content.pm.ResolveInfo

data class ShortcutClick(val resolveInfo: ResolveInfo): BaseChooseItemEvent()
