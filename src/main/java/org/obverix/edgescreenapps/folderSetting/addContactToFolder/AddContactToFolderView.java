/*
 * Injects the add-items fragment for contacts and reads contacts only under the READ_CONTACTS
 * permission. Once the view exists, it loads at once if the permission is already held; otherwise
 * it asks for the permission and loads from the permission callback when the first result is a
 * grant. Loading hands a ContactLoader to the fragment's LoaderManager under id 0.
 */
package org.obverix.edgescreenapps.folderSetting.addContactToFolder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;

import org.obverix.edgescreenapps.base.ContactLoader;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView;
import org.obverix.edgescreenapps.dagger.DaggerAddContactToFolderComponent;
import org.obverix.edgescreenapps.dagger.AddContactToFolderModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * Ticks contacts into a folder; the contacts are read once the permission is granted.
 */
public class AddContactToFolderView extends BaseAddItemsToFolderView {

    @Override
    protected void inject() {
        DaggerAddContactToFolderComponent.builder()
                .appModule(new AppModule(requireActivity()))
                .addContactToFolderModule(new AddContactToFolderModule(this))
                .build().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // The fragment's own requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult, which does not check the request code.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as when the request is cancelled, or a denial leaves the contacts
        // unloaded.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadContacts();
    }

    private void loadContacts() {
        // initLoader reuses a loader already held under id 0 rather than starting another, and the
        // application context keeps the loader from holding on to the activity.
        LoaderManager.getInstance(this).initLoader(0, null, new ContactLoader(requireContext().getApplicationContext()));
    }
}
