/*
 * Dialog for choosing a contact item that reads the device contacts through a loader, but only
 * once READ_CONTACTS is granted; when it is not, loadItems asks for it, and a granted answer calls
 * loadItems again, which then passes the check.
 */
package org.obverix.edgescreenapps.setItems.chooseContact;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;

import java.util.Objects;

import org.obverix.edgescreenapps.base.BaseChooseItemDialogView;
import org.obverix.edgescreenapps.base.ContactLoader;
import org.obverix.edgescreenapps.dagger.ChooseContactDialogModule;
import org.obverix.edgescreenapps.dagger.DaggerChooseContactDialogComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * Dialog to choose one of the "contact_" items; it loads the contacts once they may be read, and
 * asks for that first.
 */
public class ChooseContactDialogView extends BaseChooseItemDialogView {

    @Override
    protected void inject() {
        DaggerChooseContactDialogComponent.builder()
                .appModule(new AppModule(Objects.requireNonNull(getActivity())))
                .chooseContactDialogModule(new ChooseContactDialogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void loadItems() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            // initLoader with id 0 reuses an existing loader of that id instead of starting a new
            // one; the application context keeps the loader from holding this dialog's activity.
            LoaderManager.getInstance(this).initLoader(0, null, new ContactLoader(requireContext().getApplicationContext()));
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request can return an empty array, hence the length check; a denial
        // leaves the list unloaded until loadItems runs again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadItems();
    }
}
