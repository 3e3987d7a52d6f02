/*
 * Activity where the user lists saved web links, adds new ones, deletes them by swiping, and picks
 * one either for a slot or for a folder. The intent chooses the mode. With haveSlot, a click goes
 * down the slot stream, and the presenter stores the item and closes the screen. With haveFolder,
 * a click toggles the item in the folder named by folderID. Events reach the presenter through
 * processors, and the presenter calls back through the View methods to refresh the adapter,
 * checkmarks and folder thumbnail.
 */
package org.obverix.edgescreenapps.linkweb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Objects;

import javax.inject.Inject;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseActivity;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.dagger.DaggerLinkWebComponent;
import org.obverix.edgescreenapps.dagger.LinkWebModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

public class LinkWebView extends BaseActivity<Void, LinkWebPresent> implements LinkWebPresent.View {
    /**
     * Set only by setSubjects, so it is null until then.
     */
    public BehaviorProcessor<Item> currentItemChangeSubject;
    /**
     * Returned by onSetItemToSlot, so that stream is null unless setSubjects ran first.
     */
    public PublishProcessor<Item> setItemSubject;
    public PublishProcessor<Item> itemClickSlotSubject = PublishProcessor.create();
    public PublishProcessor<Item> itemClickFolderSubject = PublishProcessor.create();
    public PublishProcessor<Object> onViewCreatedSJ = PublishProcessor.create();
    public PublishProcessor<String> searchQueryApp = PublishProcessor.create();
    public static final int ITEMS_TYPE_STAGE_1 = 1;
    public static final int ITEMS_TYPE_STAGE_2 = 2;
    /**
     * A Realm instance separate from the presenter's, used for the folder lookup. Closed in
     * onDestroy, after the presenter has removed its listeners from the folder's items.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Read from the intent in onCreate.
     */
    private String slotId;
    private String folderId;
    /**
     * The folder slot's item list, left null when no folder slot is found.
     */
    private RealmList<Item> folderItems;
    /**
     * Both flags default to false when the intent lacks the extras.
     */
    private boolean hasSlot = false;
    private boolean hasFolder = false;
    @BindView(R.id.search_link_web)
    SearchView searchView;
    @BindView(R.id.add_link_web)
    ImageButton addLink;
    @BindView(R.id.link_web_list_view)
    RecyclerView recyclerView;
    @Inject
    public ItemsListWithCheckBoxAdapter adapter;
    @Inject
    IconPackManager.IconPack iconPack;
    /**
     * The last values typed into the add-link dialog.
     */
    private String addressWebstring, nameWebString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags may be true. A click then feeds both the slot stream and the folder stream.
        hasSlot = getIntent().getBooleanExtra("haveSlot", false);
        slotId = getIntent().getStringExtra("slotID");
        hasFolder = getIntent().getBooleanExtra("haveFolder", false);
        folderId = getIntent().getStringExtra("folderID");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Emits a placeholder. The presenter must already be subscribed, because a
        // PublishProcessor drops events that have no subscriber.
        onViewCreatedSJ.onNext(Irrelevant.INSTANCE);
        if (hasFolder) {
            loadFolderItems();
        }
        adapter.onItemClicked().subscribe(new Consumer<Item>() {
            @Override
            public void accept(Item item) throws Exception {
                if (hasSlot) {
                    itemClickSlotSubject.onNext(item);
                }
                if (hasFolder) {
                    itemClickFolderSubject.onNext(item);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchQueryApp.onNext(s);
                return false;
            }
        });

        // Swiping left or right asks to delete. Dragging is disabled because onMove reports no
        // move.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Item item = adapter.getItem(viewHolder.getAdapterPosition());
                showDeleteDialog(item);
                // Rebinds the swiped row so it shows again while the dialog is open. Deletion
                // happens only if the user confirms.
                adapter.notifyDataSetChanged();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void toastAddLink(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public RealmList<Item> loadFolderItems() {
        // Looks up the folder slot on this activity's Realm. A missing slot, or a slot of another
        // type, leaves folderItems as it was, so the result may be null.
        Slot folderSlot = realm.where(Slot.class).equalTo("slotId", folderId).findFirst();
        if (folderSlot != null) {
            if (folderSlot.getType().equals("folder_")) {
                folderItems = folderSlot.getItems();
            }
        }
        return folderItems;
    }

    /**
     * Stores two processors supplied from outside. onSetItemToSlot hands out the second.
     */
    public void setSubjects(BehaviorProcessor<Item> currentItemChangeSubject, PublishProcessor<Item> setItemSubject) {
        this.currentItemChangeSubject = currentItemChangeSubject;
        this.setItemSubject = setItemSubject;
    }

    @Override
    protected void inject() {
        DaggerLinkWebComponent.builder()
                .appModule(new AppModule(this))
                .linkWebModule(new LinkWebModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_link_web;
    }


    @Override
    public PublishProcessor<String> onSearchApp() {
        return searchQueryApp;
    }

    @Override
    public PublishProcessor<Object> onViewCreated() {
        return onViewCreatedSJ;
    }

    @Override
    public PublishProcessor<Item> onItemClickSlot() {
        return itemClickSlotSubject;
    }


    @Override
    public PublishProcessor<Item> onSetItemToSlot() {
        return setItemSubject;
    }

    @Override
    public PublishProcessor<Item> onItemClickFolder() {
        return itemClickFolderSubject;
    }

    /**
     * Replaces the adapter's data, marks the folder's items as checked when there is a folder,
     * then redraws the whole list.
     */
    @Override
    public void updateAdapter(RealmResults<Item> results, RealmList<Item> folderItems) {
        adapter.updateData(results);
        if (folderItems != null) {
            adapter.setCheckedItems(folderItems);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateFolderThumbnail(Realm realm) {
        // Runs on the Realm passed in, which is the presenter's. The thumbnail is rebuilt only for
        // a folder slot whose icon the user has not set.
        Slot folderSlot = realm.where(Slot.class).equalTo("slotId", folderId)
                .findFirst();
        if (folderSlot != null) {
            if (folderSlot.getType().equals("folder_")) {
                if (!folderSlot.getUseIconSetByUser()) {
                    Utility.createAndSaveFolderThumbnail(folderSlot, realm, this, iconPack);
                }
            }
        }

    }

    @Override
    public void setItemToSlot(Item item) {
        presenter.setItemToSlot(item, slotId);
    }

    @Override
    public void dismissAvtivity() {
            Utility.restartService(this);
            finish();
    }

    @OnClick(R.id.fab_exit)
    public void exitActivity() {
        finish();
    }

    @OnClick(R.id.add_link_web)
    public void showDialodAddLink() {
        final MaterialDialog.Builder builder = buildBaseSetIconDialog();
        final MaterialDialog dialog = builder.build();
        final View dialogView = dialog.getCustomView();
        final EditText nameWeb = (EditText) Objects.requireNonNull(dialogView).findViewById(R.id.name_web);
        final EditText addressWeb = (EditText) dialogView.findViewById(R.id.address_web);

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                addressWebstring = addressWeb.getText().toString();
                nameWebString = nameWeb.getText().toString();
                if (nameWebString.isEmpty()) {
                    nameWebString = "";
                }
                String textAddWeb = "";
                if (nameWebString.length() > 0) {
                    textAddWeb = nameWebString.substring(0, 1).toUpperCase();
                }
                TextView textView = presenter.getTextNameWeb(textAddWeb);
                if (!addressWebstring.isEmpty() && (addressWebstring.startsWith("http://") || addressWebstring.startsWith("https://"))) {
                    presenter.saveLinkWeb(nameWebString, addressWebstring, textView);
                    // Reloads the unfiltered list after saving, so any search filter on screen is
                    // dropped.
                    updateAdapter(presenter.getItemRealmResult(), folderItems);
                } else {
                    toastAddLink(getString(R.string.must_contain_http_or_https));
                }
                hideSoftKeyboard();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                hideSoftKeyboard();
            }
        });
        dialog.show();
    }

    /**
     * Shared base for the add-link dialog: title, colours, the custom layout with the name and
     * address fields, an OK button and a neutral cancel button.
     */
    private MaterialDialog.Builder buildBaseSetIconDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.add_link_web)
                .titleColor(getResources().getColor(R.color.text_color_one))
                .backgroundColor(getResources().getColor(R.color.card_colors_background))
                .customView(R.layout.dialog_create_link_web, false)
                .positiveText(R.string.app_tab_fragment_ok_button);
        builder.neutralText(R.string.cancel_dialog);
        return builder;
    }

    /**
     * Confirming asks the presenter to delete the item; cancelling only closes the dialog.
     */
    private void showDeleteDialog(final Item item) {
        new MaterialDialog.Builder(this)
                .title(R.string.delete_item)
                .content(R.string.delete_description)
                .backgroundColor(getResources().getColor(R.color.card_colors_background))
                .titleColor(getResources().getColor(R.color.text_color_one))
                .contentColor(getResources().getColor(R.color.text_color_second))
                .neutralText(R.string.cancel_dialog)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .positiveText(R.string.app_tab_fragment_ok_button)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.deleteItem(item);
                    }
                })
                .show();
    }

    @Override
    public void hideSoftKeyboard() {
        // Needs the focused view's window token. With no focused view, the keyboard is left as it
        // is.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onDestroyBySystem() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void getDataFromRetainFragment() {

    }

    /**
     * Empty here, so the presenter's calls to hide the progress bar have no visible effect.
     */
    @Override
    public void setProgressBar(boolean isShowProgressBar) {

    }

    /**
     * A non-null placeholder for onViewCreatedSJ, since RxJava rejects null items.
     */
    enum Irrelevant {
        INSTANCE
    }
}
