/*
 * Base fragment for a chooser tab that shows Items in a searchable list and turns view actions
 * into BaseChooseItemEvent values for the coordinator. mapViewEventsToObservables merges the first
 * ViewCreate, search text, taps, current-item changes and permission requests. render checks the
 * flags of each state to fill the adapter, mark the current item, pass a tapped item to
 * setItemSubject, or ask for contact access and reload once it is granted. Subclasses supply
 * loadItems.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.architecture.Injector

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.android.AppEventBus
import org.obverix.edgescreenapps.android.PermissionHelperImpl
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter
import org.obverix.edgescreenapps.base.viewControll.BaseFragment
import org.obverix.edgescreenapps.base.viewControll.BaseViewsProvider
import org.obverix.edgescreenapps.base.viewControll.InjectorHolder
import org.obverix.edgescreenapps.model.Item

/**
 * One tab of set items: a searchable list of items. A tap hands the item to setItemSubject, and
 * the item the screen is on comes in through currentItemChangeSubject and is marked in the list.
 */
abstract class BaseChooseItemFragmentViewControll<P : BaseChooseItemCoordinator, I : Injector<*, P>, IH : InjectorHolder<P, I>> :
        BaseFragment<P, BaseChooseItemViewState, BaseChooseItemEvent, I, IH>() {

    @Inject
    lateinit var adapter: ItemsListAdapter

    private var currentItemChangeSubject: BehaviorProcessor<Item>? = null
    private var setItemSubject: PublishProcessor<Item>? = null

    /**
     * Anything that needs contact access pushes a value here, and it becomes a NeedPermission
     * event.
     */
    val needContactPermissionSJ: PublishProcessor<Any> = PublishProcessor.create()

    override val layoutRes: Int = R.layout.choose_item_list

    /**
     * Must be called before the view events are mapped, since mapViewEventsToObservables reads
     * currentItemChangeSubject only then. Left null, no current-item events arrive and taps reach
     * no subject.
     */
    fun setSubjects(currentItemChangeSubject: BehaviorProcessor<Item>?, setItemSubject: PublishProcessor<Item>?) {
        this.currentItemChangeSubject = currentItemChangeSubject
        this.setItemSubject = setItemSubject
    }

    abstract fun loadItems()

    override fun setupViews() {
        view!!.findViewById<RecyclerView>(R.id.list_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseChooseItemFragmentViewControll.adapter
        }
    }

    // after the view's events are joined to the coordinator, so that a permission need reaches it
    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        loadItems()
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseChooseItemEvent>> {
        // Observable.create adds a watcher to the search box on each subscription. Every edit then
        // emits SearchApp with the box's full text.
        val search = Observable.create<BaseChooseItemEvent> { emitter ->
            view!!.findViewById<EditText>(R.id.search_box).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) = emitter.onNext(SearchApp(s.toString()))
            })
        }
        return arrayListOf(
                Observable.just(ViewCreate),
                search,
                adapter.onItemClicked().toObservable().map { ItemClick(it) },
                (currentItemChangeSubject?.toObservable() ?: Observable.empty()).map { CurrentItemChange(it) },
                needContactPermissionSJ.toObservable().map { NeedPermission }
        )
    }

    override fun render(state: BaseChooseItemViewState) {
        // When setAdapter comes with no results, ViewCreate is fired again to ask for them.
        if (state.setAdapter) state.realmResultItem?.let { adapter.updateData(it) } ?: fireEvent(ViewCreate)
        if (state.searchApp) adapter.updateData(state.appList)
        // Null empties the list, since ItemsListAdapter counts a null list as zero rows.
        if (state.setEmptyadapter) adapter.updateData(null)
        if (state.resultChange) adapter.notifyDataSetChanged()
        if (state.currentItemChange) adapter.setCurrentItem(state.currentItem)
        // A state with clickItem set must also carry itemClick, or the !! throws.
        if (state.clickItem) setItemSubject?.onNext(state.itemClick!!)
        // The request is tied to this fragment's disposal. Only a successful result fires
        // ContactPermissionGranted; a refusal leads to nothing more.
        if (state.needPermission) addToAutoDispose(
                PermissionHelperImpl(requireContext(), AppEventBus.asRelay()).requestReadContacts()
                        .subscribe { result -> if (result.success) fireEvent(ContactPermissionGranted) })
        // Once access is granted, the items load again.
        if (state.permissionGranted) loadItems()
    }

    override fun onDestroyView() {
        // Fired while the view still exists, before super's teardown.
        fireEvent(UnbindView)
        super.onDestroyView()
    }

    override fun onDestroy() {
        clear()
        super.onDestroy()
    }
}
