/*
 * Lists the activities that answer ACTION_CREATE_SHORTCUT and turns the shortcut one of them
 * returns into an item handed to the presenter. A tap stores the chosen ResolveInfo and starts
 * that activity for a result. onActivityResult needs that stored ResolveInfo together with the
 * returned Intent to build the item, using a Realm instance opened only for that call.
 */
package org.obverix.edgescreenapps.folderSetting.addShortcutToFolder;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.Realm;

import javax.inject.Inject;

import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView;
import org.obverix.edgescreenapps.dagger.AddShortcutToFolderModule;
import org.obverix.edgescreenapps.dagger.DaggerAddShortcutToFolderComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Item;

/**
 * Lists the apps that make shortcuts: the shortcut the one tapped returns goes into the folder.
 */
public class AddShortcutToFolderView extends BaseAddItemsToFolderView {
    /**
     * This field is separate from the inherited checkbox adapter. The members injector fills both,
     * and only this one is set on the list.
     */
    @Inject
    ShortcutListAdapter adapter;
    /**
     * Set on each tap and read when the result comes back. It lives only in memory, so a result
     * that arrives after the fragment is recreated finds null and is dropped.
     */
    private ResolveInfo resolveInfo;

    @Override
    protected void inject() {
        DaggerAddShortcutToFolderComponent.builder()
                .appModule(new AppModule(requireActivity()))
                .addShortcutToFolderModule(new AddShortcutToFolderModule(this))
                .build().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PackageManager packageManager = requireContext().getPackageManager();
        adapter.setData(packageManager.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0));
        list.setAdapter(adapter);
        disposables.add(adapter.onItemClicked().subscribe(info -> {
            resolveInfo = info;
            // The explicit component starts exactly the tapped app's activity rather than offering
            // a chooser.
            startActivityForResult(new Intent(Intent.ACTION_CREATE_SHORTCUT)
                    .setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name)), 0);
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shortcut, or a result with no tap before it, adds nothing. The request code
        // is not compared.
        if (resultCode != android.app.Activity.RESULT_OK || resolveInfo == null) return;
        Realm realm = Realm.getDefaultInstance();
        Item item = Utility.getActionItemFromResult(resolveInfo, requireContext().getPackageManager(), realm, data);
        realm.close();
        // A null item means nothing could be built from the result, so nothing reaches the
        // presenter.
        if (item != null) presenter.onItemClick(item);
    }
}
