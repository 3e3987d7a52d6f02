/*
 * Result wrapping one non-null ResolveInfo; setShortcutClick in the view state accepts null.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import android.content.pm.ResolveInfo

import com.example.architecture.Result

data class ShortCutClickLoad(val resolveInfo: ResolveInfo): Result()
