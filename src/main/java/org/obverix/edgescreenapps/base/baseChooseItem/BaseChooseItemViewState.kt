/*
 * Holds one mutable view state for an item-choosing screen, where each Boolean flag marks that an
 * update happened and several flags travel with a payload field such as an Item, a ResolveInfo or
 * a Realm query result. The named methods set a flag together with its payload and return the same
 * instance, so calls can be chained. reset() puts the fields it lists back to false or null.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import android.content.pm.ResolveInfo

import com.example.architecture.ViewState

import io.realm.RealmResults

import org.obverix.edgescreenapps.model.Item

open class BaseChooseItemViewState(
    var setAdapter: Boolean = false,
    var resolveInfoItem: ResolveInfo? = null,
    var setEmptyadapter: Boolean = false,
    var changeResultOB: Boolean = false,
    var setAdapterOB: Boolean = false,
    var resultChange: Boolean = false,
    var clickItem: Boolean = false,
    var searchApp: Boolean = false,
    var currentItemChange: Boolean = false,
    var currentItem: Item? = null,
    var permissionGranted: Boolean = false,
    var loadNewListItem: Boolean = false,
    var needPermission: Boolean = false,
    var shortcutClick: Boolean = false,
    var itemClick: Item? = null,
    var appList: RealmResults<Item>? = null,
    var realmResultItem: RealmResults<Item>? = null,
    var realmResultChange: RealmResults<Item>? = null
): ViewState() {
    /**
     * Calls the parent reset first, then clears the flags and payloads listed here, so a flag
     * raised for one update is not still true at the next.
     */
    override fun reset() {
        super.reset()
        setAdapter = false
        resolveInfoItem = null
        setEmptyadapter = false
        changeResultOB = false
        resultChange = false
        clickItem = false
        searchApp = false
        currentItemChange = false
        currentItem = null
        realmResultItem = null
        realmResultChange = null
        itemClick = null
        appList = null
        permissionGranted = false
        needPermission = false
        shortcutClick = false
        loadNewListItem = false
    }

    /**
     * The results go into realmResultItem, not realmResultChange; resultChange below fills that
     * other field under its own flag.
     */
    fun setAdapterResult(realmResult: RealmResults<Item>): BaseChooseItemViewState {
        this.setAdapter = true
        this.realmResultItem = realmResult
        return this
    }

    fun resultChange(realmResult: RealmResults<Item>): BaseChooseItemViewState {
        this.resultChange = true
        this.realmResultChange = realmResult
        return this
    }

    fun setEmptyAdapter(): BaseChooseItemViewState {
        this.setEmptyadapter = true
        return this
    }

    fun currentItemChange(item: Item): BaseChooseItemViewState {
        currentItemChange = true
        currentItem = item
        return this
    }

    fun itemClick(item: Item): BaseChooseItemViewState {
        this.clickItem = true
        this.itemClick = item
        return this
    }

    fun searchApp(realmResult: RealmResults<Item>): BaseChooseItemViewState {
        this.searchApp = true
        this.appList = realmResult
        return this
    }

    fun contactPermissionGranted(): BaseChooseItemViewState {
        this.permissionGranted = true
        return this
    }

    fun needPermission(): BaseChooseItemViewState {
        this.needPermission = true
        return this
    }

    /**
     * resolveInfo may be null here, so shortcutClick can be true while resolveInfoItem stays null.
     */
    fun setShortcutClick(resolveInfo: ResolveInfo?): BaseChooseItemViewState {
        this.shortcutClick = true
        this.resolveInfoItem = resolveInfo
        return this
    }

    /**
     * Raises setAdapter alone and leaves realmResultItem as it was. It returns nothing, so unlike
     * the methods above it cannot be chained.
     */
    fun setLoadAgain() {
        setAdapter = true
    }

}
