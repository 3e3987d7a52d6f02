/*
 * A dialog fragment for the black list. inject builds its Dagger component, and the fragment shows
 * the presenter's app list in a check box adapter. Taps and search text go to the presenter. The
 * presenter answers each search with setItems and each tap with excludeSetChanged, which redraws
 * the ticks and restarts the edge service.
 */
package org.obverix.edgescreenapps.blackListSetting;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseDialogFragment;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.dagger.BlackListSettingModule;
import org.obverix.edgescreenapps.dagger.DaggerBlackListSettingComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Item;

/**
 * The black list: the apps with a search box; the edges stay hidden while a ticked app is in front.
 */
public class BlackListSettingView extends BaseDialogFragment<Void, BlackListSettingPresenter> implements BlackListSettingPresenter.View {
    @Inject
    ItemsListWithCheckBoxAdapter adapter;
    ProgressBar progressBar;
    RecyclerView listView;
    SearchView searchBlackList;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void inject() {
        // Built from the hosting activity; requireActivity throws if this runs while the fragment
        // is detached.
        DaggerBlackListSettingComponent.builder()
                .appModule(new AppModule(requireActivity()))
                .blackListSettingModule(new BlackListSettingModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.black_list_setting_view;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        // The list gets its layout manager and adapter before super.onViewCreated, so any data
        // sent during the base setup reaches an attached adapter.
        RecyclerView list = view.findViewById(R.id.add_favorite_list_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        // Each tapped item goes to presenter.onItemClick, which removes it from the exclude set if
        // present and adds it otherwise.
        disposables.add(adapter.onItemClicked().subscribe(presenter::onItemClick));
        searchBlackList.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list
                // already follows every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Searches on every change, including clearing the box, where the empty text lists
                // all apps.
                presenter.onSearch(text);
                return false;
            }
        });
    }

    @Override
    public void setItems(RealmResults<Item> apps, RealmList<Item> excluded) {
        // Data and ticks are set first, then one notifyDataSetChanged redraws both; the progress
        // bar is hidden once a list has arrived.
        adapter.updateData(apps);
        adapter.setCheckedItems(excluded);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void excludeSetChanged() {
        // Only the ticks changed, so the same rows are redrawn; the restart makes the service read
        // the new exclude set.
        adapter.notifyDataSetChanged();
        Utility.restartService(requireContext());
    }

    @Override
    public void onDestroyView() {
        // Ends the tap subscription together with the view, so no tap reaches the presenter after
        // the view is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
