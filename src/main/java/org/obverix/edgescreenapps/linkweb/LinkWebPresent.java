/*
 * Backs the link-web screen by turning the view's event streams into Realm reads and writes and
 * pushing query results back to the view. On attach it subscribes to four of the view's streams:
 * creation loads the list, a slot click stores the item and closes the screen, a folder click
 * toggles the item in the folder, and search text swaps the query. The presenter's own Realm
 * instance, the current results, the folder's item list and the static search string are shared by
 * these handlers. onViewDetach removes every listener before closing the Realm, and nothing here
 * may run after it.
 */
package org.obverix.edgescreenapps.linkweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

public class LinkWebPresent extends BasePresenter<LinkWebPresent.View, LinkWebModel> {

    /**
     * Opened at construction, separate from the model's instance, and closed in onViewDetach.
     * Every query and transaction here runs on it, so it may only be used on the thread that
     * opened it.
     */
    public Realm realm;

    public LinkWebPresent(LinkWebModel model) {
        super(model);
        realm = Realm.getDefaultInstance();
    }

    /**
     * The query now feeding the adapter. It is replaced on each search, and its listener is
     * removed first so only one query drives the list.
     */
    public RealmResults<Item> results;
    /**
     * The folder slot's item list taken from the view, or null when the screen was not opened for
     * a folder. Folder clicks change it inside transactions.
     */
    public RealmList<Item> folderItems;

    public interface View extends PresenterView {
        PublishProcessor<String> onSearchApp();

        PublishProcessor<Object> onViewCreated();

        PublishProcessor<Item> onItemClickSlot();

        PublishProcessor<Item> onSetItemToSlot();

        PublishProcessor<Item> onItemClickFolder();

        RealmList<Item> loadFolderItems();

        void updateAdapter(RealmResults<Item> resultOnSearch, RealmList<Item> folderItems);

        void notifyAdapter();

        void updateFolderThumbnail(Realm realm);

        void setItemToSlot(Item item);

        void dismissAvtivity();

        void hideSoftKeyboard();

        void setProgressBar(boolean flag);

        Context getContext();
    }

    /**
     * Static, so the last query is shared by every presenter instance and outlives this one. An
     * empty string means no filter.
     */
    public static String stringSearch = "";

    @Override
    public void onViewAttach(final LinkWebPresent.View view) {
        super.onViewAttach(view);
        // The view's streams are PublishProcessors, which do not replay earlier events, so this
        // subscription must exist before the view emits its creation signal.
        addSubscription(view.onViewCreated().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ignored) throws Exception {
                folderItems = view.loadFolderItems();

                // Async query: it starts empty, and the change listener below delivers the loaded
                // rows.
                results = getItemRealmResult();
                if (results != null) {
                    view.updateAdapter(results, folderItems);
                    results.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
                        @Override
                        public void onChange(RealmResults<Item> items) {
                            // Empty result sets are skipped, so the adapter keeps its previous
                            // rows when the query yields nothing.
                            if (items.size() > 0) {
                                view.updateAdapter(items, folderItems);

                            }
                        }
                    });
                }
            }
        }));


        // Slot mode: the chosen item goes into the slot, then the keyboard is hidden and the
        // screen closes.
        addSubscription(view.onItemClickSlot().subscribe(new Consumer<Item>() {
            @Override
            public void accept(Item item) throws Exception {
                view.setItemToSlot(item);
                view.hideSoftKeyboard();
                view.dismissAvtivity();
            }
        }));

        addSubscription(view.onItemClickFolder().subscribe(new Consumer<Item>() {
            @Override

            public void accept(final Item item) throws Exception {
                // The listener refreshes the folder thumbnail and the checkmarks once the
                // membership change below commits; the one an earlier click added gives way to it.
                folderItems.removeAllChangeListeners();
                folderItems.addChangeListener(new RealmChangeListener<RealmList<Item>>() {
                    @Override
                    public void onChange(RealmList<Item> items) {
                        view.updateFolderThumbnail(realm);
                        view.notifyAdapter();
                    }
                });
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Toggle: an item missing from the folder is added and one already in it
                        // is removed, so two clicks on the same item leave the folder as it was.
                        if (!folderItems.contains(item)) {
                            folderItems.add(item);
                        } else {
                            folderItems.remove(item);
                        }
                    }
                });

            }
        }));

        // debounce emits only after 50 ms pass with no newer text, and it emits on a computation
        // thread. observeOn brings the work back to the main thread, where this presenter's Realm
        // instance was opened.
        addSubscription(view.onSearchApp().debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                setStringSearch(s);
                // The earlier results stop feeding the adapter once these replace them.
                if (results != null) {
                    results.removeAllChangeListeners();
                }
                // With text, this query is synchronous and already loaded, so the adapter is
                // updated at once. Without text it is async and fills in through the listener.
                results = getItemRealmSearch();
                if (results != null) {
                    view.updateAdapter(results, folderItems);
                    results.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
                        @Override
                        public void onChange(RealmResults<Item> items) {
                            if (items.size() > 0) {
                                // The progress indicator is hidden only once a non-empty result
                                // arrives.
                                view.setProgressBar(false);
                                view.updateAdapter(items, folderItems);
                            }
                        }
                    });
                }
            }
        }));

    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        // Listeners come off before the Realm closes, so no callback reaches the view after
        // detach.
        if (results != null) {
            results.removeAllChangeListeners();
        }

        if (folderItems != null) {
            folderItems.removeAllChangeListeners();
        }
        realm.close();

    }

    public void deleteItem(final Item itemDelete) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Re-reads the item by id inside the transaction, so a copy held by the adapter
                // still deletes the stored row. When no row matches, nothing is deleted.
                Item item = realm.where(Item.class).equalTo("itemId", itemDelete.getItemId()).findFirst();
                if (item != null) {
                    item.deleteFromRealm();
                }
            }
        });
    }

    public void setStringSearch(String string) {
        stringSearch = string;
    }

    public String getSearchString() {
        return stringSearch;
    }

    /**
     * A missing slot or a null item leaves the database unchanged. Otherwise the slot becomes an
     * item slot holding this item at stage 1.
     */
    public void setItemToSlot(final Item item, final String slotId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Slot existedSlot = realm.where(Slot.class).equalTo("slotId", slotId).findFirst();
                if (existedSlot != null) {
                    if (item != null) {
                        existedSlot.setType("item_");
                        existedSlot.setStage1Item(item);
                    }
                }
            }
        });
    }

    /**
     * Creates a link item whose id is "link_web" followed by the address, so each address is
     * stored once: saving an existing address keeps its first label and icon. The icon is the text
     * view drawn on a random colour and cropped. The view must be attached because its context is
     * read. If the body throws, executeTransaction cancels the write, and a primary-key clash is
     * then only printed.
     */
    public void saveLinkWeb(final String nameWeb, final String addressWeb, final TextView textView) {
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    String itemid = "link_web" + addressWeb;
                    Item item = realm.where(Item.class).equalTo("itemId", itemid).findFirst();
                    if (item == null) {
                        item = new Item();
                        item.setType("link_web");
                        item.setItemId(itemid);
                        item.setLabel(nameWeb);
                        item.setAddressWeb(addressWeb);
                        Bitmap croppedBitmap = Utility.getCroppedBitmap(getBitmapFromTextView(textView));
                        setBitMapForWeb(item, 1, croppedBitmap, view.getContext());
                        realm.copyToRealm(item);
                    }
                }
            });
        } catch (RealmPrimaryKeyConstraintException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an off-screen 200 by 200 pixel label, bold black text at size 45 on a transparent
     * background, for getBitmapFromTextView to draw.
     */
    public TextView getTextNameWeb(String nameWeb) {
        TextView textView = new TextView(view.getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
        textView.setText(nameWeb);
        textView.setTextSize(45);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.TRANSPARENT);
        return textView;
    }

    public Bitmap getBitmapFromTextView(TextView textView) {
        // Alpha is fixed at 255, so the background is opaque. Red, green and blue are each drawn
        // from 0 to 255, so each call gives a new colour.
        Random random = new Random();
        int a = 255;
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        int colorBack = Color.argb(a, r, g, b);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colorBack);
        // The view is never attached to a window, so it is laid out by hand to 200 by 200 before
        // drawing; otherwise it would have no size.
        textView.layout(0, 0, 200, 200);
        textView.draw(canvas);
        return bitmap;
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value of 100 changes nothing.
     * The bytes are stored by stage: 1 fills both the icon and the original icon, 2 and 3 fill
     * their own fields, and any other number stores nothing. The bitmap is recycled in every case,
     * so callers must not use it afterwards.
     */
    public void setBitMapForWeb(final Item item, final int stage_view_number,
                                Bitmap bmp, Context context) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        switch (stage_view_number) {
            case 3:
                item.setIconBitmap3(bos.toByteArray());
                break;
            case 2:
                item.setIconBitmap2(bos.toByteArray());
                break;
            case 1:
                item.setIconBitmap(bos.toByteArray());
                item.setOriginalIconBitmap(bos.toByteArray());
                break;
            default:
                break;
        }
        try {
            bmp.recycle();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * All link items, unfiltered and unsorted, loaded asynchronously.
     */
    public RealmResults<Item> getItemRealmResult() {
        return realm.where(Item.class).equalTo("type", "link_web").findAllAsync();
    }

    /**
     * An empty search gives the same async query as getItemRealmResult. Otherwise it runs a
     * synchronous query for labels that contain the text in any case, sorted by label; for example
     * "new" matches a label "News".
     */
    public RealmResults<Item> getItemRealmSearch() {
        String searchString = getSearchString();
        if (TextUtils.isEmpty(searchString)) {
            return realm.where(Item.class).equalTo("type", "link_web").findAllAsync();
        } else {
            return realm.where(Item.class).equalTo("type", "link_web").contains("label", searchString, Case.INSENSITIVE).sort("label").findAll();
        }
    }
}
