/*
 * An activity that lays out candidate icons in a four-column grid and closes once a rendered state
 * reports a stored pick. Its injector is built from the launch bundle: the item id, folder id and
 * state go into the module, whose coordinator receives ItemClick events mapped from the adapter's
 * clicks. Icons come from the package named in shared preferences under "icon_pack_packa", read
 * through that pack's drawable.xml resource, or else from the set_item_icons array. Errors appear
 * as toasts, and UnbindView is fired before the base class tears down.
 */
package org.obverix.edgescreenapps.setItemIcon

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import javax.inject.Inject

import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.viewControll.BaseActivity
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.utils.extensionFunction.toast

import org.xmlpull.v1.XmlPullParser

/**
 * Lists the icons of the icon pack chosen in more settings, or else the app's own, and stores the
 * one tapped as the icon of the item (state 2 and 3: its second and third icon) or of the folder.
 */
class SetItemIconViewControll : BaseActivity<SetItemIconViewState, SetItemIconCoordinator, SetItemIconEvent, SetItemIconInjector, SetItemIconInjectorHolder>() {

    @Inject
    lateinit var adapter: DrawableAdapter

    override val injectorHolderClass: Class<SetItemIconInjectorHolder> = SetItemIconInjectorHolder::class.java

    override val layoutRes: Int = R.layout.set_item_icon_view

    /**
     * A missing state in the bundle falls back to 1, and missing ids come through as null.
     */
    override fun getInjector(bundle: Bundle): SetItemIconInjector {
        return DaggerSetItemIconInjector.builder()
                .appModule(AppModule(this))
                .setItemIconModuleCoordinator(SetItemIconModuleCoordinator(bundle.getString(EXTRA_ITEM_ID),
                        bundle.getString(EXTRA_FOLDER_ID), this, bundle.getInt(EXTRA_STATE, 1)))
                .build()
    }

    override fun inject(injector: SetItemIconInjector) {
        injector.inject(this)
    }

    override fun setupViews() {
        findViewById<RecyclerView>(R.id.icon_list).apply {
            layoutManager = GridLayoutManager(this@SetItemIconViewControll, 4)
            adapter = this@SetItemIconViewControll.adapter
        }
        // The icons are loaded on the calling thread before the adapter receives them.
        adapter.updateData(loadIcons())
    }

    private fun loadIcons(): ArrayList<BitmapInfo> {
        val icons = ArrayList<BitmapInfo>()
        // A stored key that no available icon pack matches gives null, which sends loading to the
        // app's own icons.
        val iconPack = IconPackManager(this).availableIconPacks[getShared().getString("icon_pack_packa", "none")]
        if (iconPack != null) {
            val res = packageManager.getResourcesForApplication(iconPack.packageName)
            val parser = res.getXml(res.getIdentifier("drawable", "xml", iconPack.packageName))
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Parser events that have no drawable attribute add nothing.
                val name = parser.getAttributeValue(null, "drawable") ?: continue
                val resId = res.getIdentifier(name, "drawable", iconPack.packageName)
                // A name the pack does not define resolves to 0 and is dropped, so the list holds
                // only drawables that were found.
                if (resId != 0) icons.add(BitmapInfo(res, resId, name))
            }
        } else {
            val ownIcons = resources.obtainTypedArray(R.array.set_item_icons)
            // Own icons carry a null name, unlike pack icons, which keep the name from the XML.
            for (index in 0 until ownIcons.length()) icons.add(BitmapInfo(resources, ownIcons.getResourceId(index, 0), null))
            // A TypedArray has to be recycled once it has been read.
            ownIcons.recycle()
        }
        return icons
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out SetItemIconEvent>> =
            arrayListOf(adapter.onItemClick().toObservable().map { ItemClick(it) })

    override fun render(state: SetItemIconViewState) {
        // Only the stored-pick flag closes the screen. Other states render nothing here.
        if (state.itemClick) finish()
    }

    override fun handleError(error: Throwable) {
        toast(error.message ?: error.toString())
    }

    override fun onDestroy() {
        // Fired before the base class's onDestroy runs.
        fireEvent(UnbindView)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ITEM_ID = "itemId"
        /**
         * The folder id is carried under the key "slotId".
         */
        const val EXTRA_FOLDER_ID = "slotId"
        const val EXTRA_STATE = "state"

        /**
         * For an item, itemId and its icon state (1, 2 or 3); for a folder, its slot id.
         */
        fun getIntent(context: Context, itemId: String?, folderId: String?, state: Int): Intent =
                Intent(context, SetItemIconViewControll::class.java)
                        .putExtra(EXTRA_ITEM_ID, itemId)
                        .putExtra(EXTRA_FOLDER_ID, folderId)
                        .putExtra(EXTRA_STATE, state)
    }
}
