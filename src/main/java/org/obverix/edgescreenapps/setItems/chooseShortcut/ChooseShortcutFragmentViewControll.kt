/*
 * Fragment controller for picking a shortcut. It lists the activities that answer
 * ACTION_CREATE_SHORTCUT and fires ShortcutClick when one is tapped. Once the rendered state
 * reports shortcutClick, it launches that activity for a result. On a ShortcutClickOK result, the
 * stored ResolveInfo, the package manager and the Realm instance turn the returned data into an
 * Item, which is fired as ItemClick. packageManager is set only in loadItems and mResolveInfo only
 * in getIntentShortcut, so both must have run before a result is handled.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import io.realm.Realm

import javax.inject.Inject

import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.android.AbstractContext
import org.obverix.edgescreenapps.android.ActivityRequest
import org.obverix.edgescreenapps.android.ActivityResult
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.base.baseChooseItem.ItemClick
import org.obverix.edgescreenapps.base.baseChooseItem.ShortcutClick
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.model.Item

class ChooseShortcutFragmentViewControll: BaseChooseItemFragmentViewControll<ChooseShortcutCoordinator, ChooseShortcutInjector, ChooseShortcutInjectorHolder>() {
    override val injectorHolderClass: Class<ChooseShortcutInjectorHolder>
        get() = ChooseShortcutInjectorHolder::class.java


    @Inject
    lateinit var adapterShortcut: ShortcutListAdapter
    lateinit var resolveInfos: List<ResolveInfo>
    lateinit var packageManager: PackageManager
    lateinit var mResolveInfo: ResolveInfo
    /**
     * Opened when the controller is constructed and closed in clear. It is passed to Utility when
     * a shortcut result is converted into an Item.
     */
    val realm: Realm = Realm.getDefaultInstance()


    override fun setupViews() {
        super.setupViews()


//        lang nghe click vao shortcut
        addToAutoDispose(
                adapterShortcut.onItemClicked()
                        .subscribe {
                            fireEvent(ShortcutClick(it))
                        }

        )
    }


    override fun loadItems() {
        // The intent is only used to query matching activities here; it is never started.
        var mainIntent: Intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
        packageManager = activityHost.packageManager

        // From API 23 (M) the MATCH_ALL flag turns off any platform filtering of the matches.
        // Older versions pass flags 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolveInfos = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
        } else {
            resolveInfos = packageManager.queryIntentActivities(mainIntent, 0)
        }


//        set items
        adapterShortcut.setData(resolveInfos)
    }

    override fun render(state: BaseChooseItemViewState) {
        super.render(state)
        // The adapter is reassigned on every render. view!! throws if render runs while the
        // fragment has no view.
        view!!
                .findViewById<RecyclerView>(R.id.list_view)
                .adapter = adapterShortcut

        // Launches only when the flag is true, and resolveInfoItem must then be non-null or the !!
        // throws.
        if (state.shortcutClick == true){
//            nhan va lay du lieu shortcut
            val item = state.resolveInfoItem!!
            getIntentShortcut(item)
        }


    }

    /**
     * Builds the component from the chosen activity's package name and class name and starts it
     * through ActivityRequest. The ResolveInfo is kept so that handleActivityResult can use it
     * later.
     */
    fun getIntentShortcut(resolveInfo: ResolveInfo) {
        mResolveInfo = resolveInfo
        var activityInfo = mResolveInfo.activityInfo
        var shortcutCmp = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
//        request de tao shortcut
        ActivityRequest.ShortcutClick(shortcutCmp).start(AbstractContext.from(this))

    }

    /**
     * Builds the Dagger component from an app module for the hosting activity and the module that
     * supplies this screen's coordinator and adapters.
     */
    override fun getInjector(bundle: Bundle): ChooseShortcutInjector {
        return DaggerChooseShortcutInjector.builder()
                .appModule(AppModule(requireActivity()))
                .chooseShortcutModuleCoordinator(ChooseShortcutModuleCoordinator(this))
                .build()
    }

    /**
     * Only a successful ShortcutClickOK result is handled here. Failures and other result types
     * get nothing beyond the base handling.
     */
    override fun handleActivityResult(result: ActivityResult) {
        super.handleActivityResult(result)
        if (result.isSuccess){
            if (result is ActivityResult.ShortcutClickOK){
//                gửi một yêu cầu xử lý dữ liệu ItemClick
                var actionItem: Item? = Utility.getActionItemFromResult(mResolveInfo, packageManager, realm, result.data)
                if (actionItem != null)
                fireEvent(ItemClick(actionItem))
                else
                    Toast.makeText(activity,"Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun inject(injector: ChooseShortcutInjector) {
        injector.inject(this)
    }


    override fun handleError(error: Throwable) { }
    /**
     * Closes the Realm opened at construction, after the base cleanup.
     */
    override fun clear() {
        super.clear()
        realm.close()
    }
}
