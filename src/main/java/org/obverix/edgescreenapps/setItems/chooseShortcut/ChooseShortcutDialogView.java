/*
 * Dialog that lists the activities able to answer ACTION_CREATE_SHORTCUT and, on a tap, launches
 * the tapped one for a result. The tapped activity is remembered until the result arrives; the
 * returned data, with that activity and this dialog's Realm, is then turned into an item and
 * chosen. The Realm is opened with the dialog and closed in onDestroy.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.util.Objects;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseChooseItemDialogView;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.dagger.ChooseShortcutDialogModule;
import org.obverix.edgescreenapps.dagger.DaggerChooseShortcutDialogComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Item;

/**
 * Dialog listing the activities that make shortcuts: the one tapped makes its shortcut, which is
 * kept as a "shortcut_" item and chosen.
 */
public class ChooseShortcutDialogView extends BaseChooseItemDialogView {
    private static final int REQUEST_SHORTCUT = 1;

    /**
     * Left non-private so Dagger can inject it.
     */
    ShortcutListAdapter adapter;

    private final Realm realm = Realm.getDefaultInstance();
    /**
     * Set on each tap and read in onActivityResult, which needs to know which activity made the
     * shortcut.
     */
    private ResolveInfo resolveInfo;

    @Override
    protected void inject() {
        DaggerChooseShortcutDialogComponent.builder()
                .appModule(new AppModule(Objects.requireNonNull(getActivity())))
                .chooseShortcutDialogModule(new ChooseShortcutDialogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void loadItems() {
        PackageManager packageManager = requireActivity().getPackageManager();
        adapter.setData(packageManager.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0));
        ((RecyclerView) requireView().findViewById(R.id.list_view)).setAdapter(adapter);
        // The click subscription is kept in disposables alongside the base class's other
        // subscriptions.
        disposables.add(adapter.onItemClicked().subscribe(clicked -> {
            resolveInfo = clicked;
            // The explicit component sends the request to the tapped activity alone, rather than
            // letting the system pick any handler.
            Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT)
                    .setComponent(new ComponentName(clicked.activityInfo.packageName, clicked.activityInfo.name));
            startActivityForResult(intent, REQUEST_SHORTCUT);
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the choice unchanged.
        if (requestCode != REQUEST_SHORTCUT || resultCode != Activity.RESULT_OK) return;
        Item item = Utility.getActionItemFromResult(resolveInfo, requireActivity().getPackageManager(), realm, data);
        // A null item means the result could not be turned into one, and nothing is chosen.
        if (item != null) chooseItem(item);
    }

    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }
}
