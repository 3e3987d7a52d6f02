/*
 * Reads every phone entry of the device's contacts through a CursorLoader. When the cursor
 * arrives, it stores one Item per name-and-number pair in the default Realm. The loader framework
 * calls onCreateLoader for the query and then onLoadFinished with the result. A pair already
 * stored under the same id is skipped, so a later load adds only new pairs.
 */
package org.obverix.edgescreenapps.base;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import io.realm.Realm;

import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.model.Item;

/**
 * Loads the phone numbers of the contacts and keeps a "contact_" item for each one not yet listed.
 */
public class ContactLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;

    public ContactLoader(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // There is no selection and no sort order, so every phone row comes back and a contact
        // with two numbers gives two rows. The column order here fixes the indexes 0 and 1 that
        // onLoadFinished reads.
        return new CursorLoader(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null) return;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // The id joins name and number, so "Ann" with 555 gives "contact_Ann/555". By Java
                // string concatenation, a null name becomes "contact_null/" followed by the
                // number.
                String itemId = "contact_" + name + "/" + number;
                if (r.where(Item.class).equalTo("itemId", itemId).findFirst() != null) continue;
                Item item = new Item();
                item.setItemId(itemId);
                item.setType("contact_");
                item.setLabel(name);
                item.setNumber(number);
                item.setIconBitmap(Utility.getLetterIcon(context, name));
                r.copyToRealm(item);
            }
        });
        realm.close();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
