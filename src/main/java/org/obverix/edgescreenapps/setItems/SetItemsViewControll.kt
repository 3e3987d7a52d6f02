package org.obverix.edgescreenapps.setItems

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.viewControll.BaseActivity
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.utils.extensionFunction.onClick
import org.obverix.edgescreenapps.utils.extensionFunction.toast

/**
 * Sets what the slots of a collection (stage 1 or 2), or the entries of a folder, hold: the tabs
 * list apps, actions, contacts and shortcuts, and the item picked on a tab goes into the slot
 * shown; next and previous move between slots, OK closes.
 */
class SetItemsViewControll : BaseActivity<SetItemsViewState, SetItemsCoordinator, SetItemsEvent, SetItemsInjector, SetItemsInjectorHolder>() {

    @Inject
    lateinit var adapter: SetItemsPagerAdapter

    private val currentItemChangeSubject = BehaviorProcessor.create<Item>()
    private val setItemSubject = PublishProcessor.create<Item>()
    private var currentIndex = 0

    override val injectorHolderClass: Class<SetItemsInjectorHolder> = SetItemsInjectorHolder::class.java

    override val layoutRes: Int = R.layout.set_items_view

    fun onCurrentItemChange(): BehaviorProcessor<Item> = currentItemChangeSubject

    fun onSetItem(): PublishProcessor<Item> = setItemSubject

    override fun getInjector(bundle: Bundle): SetItemsInjector {
        currentIndex = bundle.getInt(EXTRA_ITEM_INDEX)
        return DaggerSetItemsInjector.builder()
                .appModule(AppModule(this))
                .setItemsModuleCoordinator(SetItemsModuleCoordinator(this, bundle.getInt(EXTRA_ITEMS_TYPE, SetItemsUseCase.ITEMS_TYPE_STAGE_1),
                        currentIndex, bundle.getString(EXTRA_COLLECTION_ID), bundle.getString(EXTRA_SLOT_ID)))
                .build()
    }

    override fun inject(injector: SetItemsInjector) {
        injector.inject(this)
    }

    override fun setupViews() {
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        findViewById<View>(R.id.next_button).onClick { fireEvent(NextButton(currentIndex)) }
        findViewById<View>(R.id.previous_button).onClick { fireEvent(PreviousButton(currentIndex)) }
        findViewById<View>(R.id.ok_button).onClick { fireEvent(OkButton) }
    }

    // CurrentFirst gives the item after the index it gets, so it gets the one before this slot's
    override fun mapViewEventsToObservables(): ArrayList<Observable<out SetItemsEvent>> = arrayListOf(
            Observable.just(CurrentItemFirst(currentIndex - 1)),
            setItemSubject.toObservable().map { SetCurrentItem(it, currentIndex) })

    override fun render(state: SetItemsViewState) {
        if (state.currentFirst) showItem(state.itemFirst!!)
        if (state.currentItemChange) {
            currentIndex = state.currentIndex!!
            showItem(state.itemChange!!)
        }
        if (state.setItem) showItem(state.itemSet!!)
        if (state.okButton) finish()
    }

    private fun showItem(item: Item) {
        findViewById<TextView>(R.id.current_item).text =
                getString(R.string.set_items_current, currentIndex + 1, item.label ?: "")
        currentItemChangeSubject.onNext(item)
    }

    override fun handleError(error: Throwable) {
        toast(error.message ?: error.toString())
    }

    override fun onDestroy() {
        fireEvent(UnbindView)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ITEMS_TYPE = "itemsType"
        const val EXTRA_ITEM_INDEX = "itemIndex"
        const val EXTRA_COLLECTION_ID = "collectionId"
        const val EXTRA_SLOT_ID = "slotId"

        /**
         * itemsType 1 or 2 sets stage 1 or 2 of the slots of collectionId, from slot itemIndex;
         * 3 sets the entries of the folder slot slotId, from entry itemIndex.
         */
        fun getIntent(context: Context, itemsType: Int, itemIndex: Int, collectionId: String?, slotId: String?): Intent =
                Intent(context, SetItemsViewControll::class.java)
                        .putExtra(EXTRA_ITEMS_TYPE, itemsType)
                        .putExtra(EXTRA_ITEM_INDEX, itemIndex)
                        .putExtra(EXTRA_COLLECTION_ID, collectionId)
                        .putExtra(EXTRA_SLOT_ID, slotId)
    }
}
