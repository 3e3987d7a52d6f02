/*
 * A list dialog for choosing an item, with a search box. The injected adapter shows the rows that
 * the presenter sends through setItems: all items when the dialog opens, then the search matches
 * after each edit. A tapped row goes out on setItemSubject and the dialog closes, and the item
 * pushed on currentItemChangeSubject is marked in the list. setSubjects has to be called before
 * the view is created, or neither stream is connected.
 */
package org.obverix.edgescreenapps.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.model.Item;

/**
 * A dialog listing items to choose from, with a search box: the item tapped goes out on
 * setItemSubject and the dialog closes; the item given on currentItemChangeSubject is marked.
 */
public abstract class BaseChooseItemDialogView extends BaseDialogFragment<Void, BaseChooseItemPresenter>
        implements BaseChooseItemPresenter.View {
    @Inject
    ItemsListAdapter adapter;

    /**
     * A BehaviorProcessor replays its latest item to a new subscriber, so a current item set
     * before the dialog opened is still marked.
     */
    protected BehaviorProcessor<Item> currentItemChangeSubject;
    protected PublishProcessor<Item> setItemSubject;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void setSubjects(BehaviorProcessor<Item> currentItemChangeSubject, PublishProcessor<Item> setItemSubject) {
        this.currentItemChangeSubject = currentItemChangeSubject;
        this.setItemSubject = setItemSubject;
    }

    public void loadItems() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choose_item_list;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Disposables are cleared in onDestroyView, so a recreated view does not stack click
        // subscriptions.
        disposables.add(adapter.onItemClicked().subscribe(this::chooseItem));
        if (currentItemChangeSubject != null) disposables.add(currentItemChangeSubject.subscribe(adapter::setCurrentItem));
        ((EditText) view.findViewById(R.id.search_box)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the whole text, so the results are replaced, not narrowed step
                // by step.
                presenter.onSearch(s.toString());
            }
        });
        // This runs after super has attached the presenter, which has already sent the first full
        // list.
        loadItems();
    }

    /**
     * Without subjects the tap only closes the dialog.
     */
    protected void chooseItem(Item item) {
        if (setItemSubject != null) setItemSubject.onNext(item);
        dismiss();
    }

    @Override
    public void setItems(RealmResults<Item> items) {
        adapter.updateData(items);
    }

    @Override
    public void onDestroyView() {
        // The disposables are cleared before super, so no click or current-item event reaches a
        // view being torn down.
        disposables.clear();
        super.onDestroyView();
    }
}
