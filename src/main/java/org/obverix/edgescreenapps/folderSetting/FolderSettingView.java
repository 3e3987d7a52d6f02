/*
 * Activity whose Dagger component is built from the folder id in its intent, supplying the
 * adapter, the icon pack and the presenter. onCreate wires the adapter's click streams: a tap
 * opens the item setting screen at the item's position in the folder's list, and a long press
 * removes the item through the presenter. The presenter calls folderChanged after every change to
 * the item list, which renews the thumbnail and restarts the service. Subscriptions are gathered
 * in one CompositeDisposable and cleared when the activity is destroyed.
 */
package org.obverix.edgescreenapps.folderSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import javax.inject.Inject;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseActivity;
import org.obverix.edgescreenapps.base.adapter.ItemsRealmAdapter;
import org.obverix.edgescreenapps.dagger.DaggerFolderSettingComponent;
import org.obverix.edgescreenapps.dagger.FolderSettingModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.folderSetting.addActionToFolder.AddActionToFolderView;
import org.obverix.edgescreenapps.folderSetting.addAppToFolder.AddAppToFolderView;
import org.obverix.edgescreenapps.folderSetting.addContactToFolder.AddContactToFolderView;
import org.obverix.edgescreenapps.folderSetting.addShortcutToFolder.AddShortcutToFolderView;
import org.obverix.edgescreenapps.linkweb.LinkWebView;
import org.obverix.edgescreenapps.model.Slot;
import org.obverix.edgescreenapps.setItems.SetItemsUseCase;
import org.obverix.edgescreenapps.setItems.SetItemsViewControll;

/**
 * A folder's items: a tap sets what the entry holds, a long press takes it out; the add button adds
 * apps, actions, contacts, shortcuts or links; delete empties the folder's slot.
 */
public class FolderSettingView extends BaseActivity<Void, FolderSettingPresenter> implements FolderSettingPresenter.View {
    /**
     * Intent extra key that carries the folder's slot id.
     */
    private static final String FOLDER_ID = "folderId";

    @Inject
    ItemsRealmAdapter adapter;
    @Inject
    IconPackManager.IconPack iconPack;
    RecyclerView recyclerView;
    ImageButton deleteButton;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Callers pass the slotId of the folder slot; every screen started from here reuses that id.
     */
    public static Intent getIntent(Context context, String folderId) {
        return new Intent(context, FolderSettingView.class).putExtra(FOLDER_ID, folderId);
    }

    private String getFolderId() {
        // Null if the activity was started without the extra.
        return getIntent().getStringExtra(FOLDER_ID);
    }

    @Override
    protected void inject() {
        // The folder module gets this activity and the folder id, so the injected presenter works
        // on this folder.
        DaggerFolderSettingComponent.builder()
                .appModule(new AppModule(this))
                .folderSettingModule(new FolderSettingModule(this, getFolderId()))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.folder_setting_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position is looked up in the folder's live list; for example, tapping the third
        // entry passes index 2.
        disposables.add(adapter.onItemClicked().subscribe(item -> startActivity(SetItemsViewControll.Companion.getIntent(this, SetItemsUseCase.ITEMS_TYPE_FOLDER,
                presenter.getFolder().getItems().indexOf(item), null, getFolderId()))));
        // A long press removes the item at once, without asking; the resulting list change
        // triggers folderChanged.
        disposables.add(adapter.onItemLongClicked().subscribe(presenter::removeItem));
        // Unlike a long press, deleting the whole folder asks for confirmation first.
        deleteButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.delete_folder_description)
                .setPositiveButton(R.string.delete_item, (dialog, which) -> presenter.deleteFolder())
                .setNegativeButton(R.string.cancel_dialog, null)
                .show());
    }

    @Override
    public void showItems(Slot folder) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the folder's live Realm list, so it shows items added or removed
        // elsewhere.
        adapter.updateData(folder.getItems());
        recyclerView.setAdapter(adapter);
    }

    /** The folder's thumbnail is made from its items again, unless its icon was set by the user. */
    @Override
    public void folderChanged(Slot folder) {
        if (!folder.getUseIconSetByUser()) {
            // A separate Realm instance is opened for the thumbnail write and closed right after
            // it.
            Realm realm = Realm.getDefaultInstance();
            Utility.createAndSaveFolderThumbnail(folder, realm, this, iconPack);
            realm.close();
        }
        // The service is restarted even when the icon is user-set, since the items themselves
        // changed.
        Utility.restartService(this);
    }

    @Override
    public void folderDeleted() {
        // The service is restarted before the screen closes, so it picks up the emptied slot.
        Utility.restartService(this);
        finish();
    }

    void onFabClick() {
        // The which index is the position in the add_to_folder_options array, so the order of
        // these checks must match that array.
        new AlertDialog.Builder(this).setItems(R.array.add_to_folder_options, (dialog, which) -> {
            if (which == 0) new AddAppToFolderView().setFolderId(getFolderId()).show(getSupportFragmentManager(), "addToFolder");
            if (which == 1) new AddActionToFolderView().setFolderId(getFolderId()).show(getSupportFragmentManager(), "addToFolder");
            if (which == 2) new AddContactToFolderView().setFolderId(getFolderId()).show(getSupportFragmentManager(), "addToFolder");
            if (which == 3) new AddShortcutToFolderView().setFolderId(getFolderId()).show(getSupportFragmentManager(), "addToFolder");
            // Links are added in their own screen, which gets the folder id under "folderID"
            // together with the "haveFolder" flag.
            if (which == 4) startActivity(new Intent(this, LinkWebView.class).putExtra("haveFolder", true).putExtra("folderID", getFolderId()));
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions stops the adapter's click streams from reaching the
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
