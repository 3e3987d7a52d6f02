/*
 * Dialog base for choosing which items a folder holds. setFolderId stores the folder in the
 * fragment's arguments, the presenter reads it back through getFolderId and fills setItems, and
 * search text and taps go back to the presenter. Rows come from ItemsListWithCheckBoxAdapter and
 * are redrawn by change listeners on both the results and the folder's list.
 */
package org.obverix.edgescreenapps.base.addItemsToFolder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseDialogFragment;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.model.Item;

/**
 * A dialog of items with a search box, ticked where the folder holds them: a tap adds the item to
 * the folder or takes it out.
 */
public abstract class BaseAddItemsToFolderView extends BaseDialogFragment<Void, BaseAddItemsToFolderPresenter>
        implements BaseAddItemsToFolderPresenter.View {
    private static final String FOLDER_ID = "folderId";

    @Inject
    ItemsListWithCheckBoxAdapter adapter;
    protected RecyclerView list;
    private RealmList<Item> folderItems;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Replaces any arguments already set and returns this, so the call can be chained after
     * construction.
     */
    public BaseAddItemsToFolderView setFolderId(String folderId) {
        Bundle args = new Bundle();
        args.putString(FOLDER_ID, folderId);
        setArguments(args);
        return this;
    }

    @Override
    public String getFolderId() {
        // requireArguments throws if setFolderId was never called on this fragment.
        return requireArguments().getString(FOLDER_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choose_item_list;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        list = view.findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        // Each tap toggles the item in the folder. The subscription lasts until onDestroyView
        // clears it.
        disposables.add(adapter.onItemClicked().subscribe(presenter::onItemClick));
        ((EditText) view.findViewById(R.id.search_box)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs the query again, and the presenter sends the new results back
                // through setItems.
                presenter.onSearch(s.toString());
            }
        });
    }

    /** The rows follow the items and the folder as they change. */
    @Override
    public void setItems(RealmResults<Item> items, RealmList<Item> folderItems) {
        adapter.updateData(items);
        adapter.setCheckedItems(folderItems);
        adapter.notifyDataSetChanged();
        // Each search brings a fresh set of results, and each set gets its own listener.
        items.addChangeListener(results -> adapter.notifyDataSetChanged());
        // A reference check, so the folder listener is added only when a different list object
        // arrives, such as on the first call while the field is still null.
        if (this.folderItems != folderItems) folderItems.addChangeListener(changed -> adapter.notifyDataSetChanged());
        this.folderItems = folderItems;
    }

    @Override
    public void onDestroyView() {
        // clear disposes the tap subscription but keeps the container usable, so a new view can
        // subscribe again.
        disposables.clear();
        super.onDestroyView();
    }
}
