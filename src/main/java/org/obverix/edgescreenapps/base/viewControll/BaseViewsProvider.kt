package org.obverix.edgescreenapps.base.viewControll

import android.view.ViewGroup

import com.example.architecture.ViewsProvider

/**
 * Used for binding view for Controllers
 * parentView: Parent of this view controller
 * activity: Base activity want to bind
 */
open class BaseViewsProvider(
        val parentView: ViewGroup,
        val activity: BaseActivity<*,*,*,*,*>
): ViewsProvider
