/*
 * Base activity for a collection's setting screen; subclasses supply inject and may replace
 * layoutManager. onCreate wires the slot list's tap and long-press streams and the delete button
 * to the presenter, and the presenter calls back showCollection and restartService. The dialog
 * helpers turn a pick into a presenter call. Every subscription they make shares disposables,
 * which onDestroy clears.
 */
package org.obverix.edgescreenapps.base.collectionSetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.obverix.edgescreenapps.Cons;
import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseActivity;
import org.obverix.edgescreenapps.base.SlotsAdapter;
import org.obverix.edgescreenapps.eraserphoto.ListStickersActivity;
import org.obverix.edgescreenapps.folderSetting.FolderSettingView;
import org.obverix.edgescreenapps.linkweb.LinkWebView;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;
import org.obverix.edgescreenapps.setItemIcon.SetItemIconViewControll;
import org.obverix.edgescreenapps.setItems.SetItemsUseCase;
import org.obverix.edgescreenapps.setItems.SetItemsViewControll;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionEdge;

/**
 * A collection's setting screen: its current set (switch to another or a new one), size, delete,
 * and its slots. A tap sets what a slot holds (a folder opens its folder setting); a long press
 * sets its icon or a link, makes it a folder or empties it.
 */
public abstract class BaseCollectionSettingView<T, P extends BaseCollectionSettingPresenter> extends BaseActivity<T, P>
        implements BaseCollectionSettingPresenter.View {
    /**
     * Intent extra key for the collection id; subclass getIntent methods write it and
     * getCollectionId reads it.
     */
    public static final String COLLECTION_ID = "collectionId";

    @Inject
    SlotsAdapter adapter;
    @Inject
    IconPackManager.IconPack iconPack;
    TextView currentSetText;
    RecyclerView recyclerView;
    ImageButton deleteButton;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /** A number chosen in a dialog. */
    protected interface NumberChosen {
        void chosen(int number);
    }

    /**
     * Null when the activity was started without this extra.
     */
    protected String getCollectionId() {
        return getIntent().getStringExtra(COLLECTION_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collection_setting_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines below use recyclerView, deleteButton, adapter and presenter, so all of them
        // must be set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        recyclerView.setAdapter(adapter);
        disposables.add(adapter.onSlotClicked().subscribe(this::onSlotClick));
        disposables.add(adapter.onSlotLongClicked().subscribe(this::onSlotLongClick));
        // deleteSet runs only on the positive button; cancel just closes the dialog.
        deleteButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.delete_set_description)
                .setPositiveButton(R.string.delete_item, (dialog, which) -> presenter.deleteSet())
                .setNegativeButton(R.string.cancel_dialog, null)
                .show());
    }

    @Override
    public void showCollection(Collection collection, boolean deletable) {
        setTitle(collection.getLabel());
        currentSetText.setText(collection.getLabel());
        deleteButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // Looked up on each redraw and null-checked, so a layout without size_text still works.
        TextView size = findViewById(R.id.size_text);
        if (size != null) size.setText(String.valueOf(collection.getSlots().size()));
        // A new layout manager is set on every redraw, so layoutManager can shape the list from
        // the collection just shown, for example after a size change.
        recyclerView.setLayoutManager(layoutManager(collection));
        adapter.updateData(collection.getSlots());
    }

    /**
     * Default is a plain vertical list; a subclass can build one from the collection's shape
     * instead.
     */
    protected RecyclerView.LayoutManager layoutManager(Collection collection) {
        return new LinearLayoutManager(this);
    }

    @Override
    public void restartService() {
        Utility.restartService(this);
    }

    private void onSlotClick(Slot slot) {
        Collection collection = presenter.getCollection();
        // A folder slot opens its folder setting by slot id. Any other slot opens the stage 1 item
        // chooser with the slot's position, so the third slot passes index 2.
        if ("folder_".equals(slot.getType())) startActivity(FolderSettingView.getIntent(this, slot.getSlotId()));
        else startActivity(SetItemsViewControll.Companion.getIntent(this, SetItemsUseCase.ITEMS_TYPE_STAGE_1, collection.getSlots().indexOf(slot),
                collection.getCollectionId(), null));
    }

    private void onSlotLongClick(Slot slot) {
        // Only an "item_" slot passes its stage 1 item's id, and only a "folder_" slot passes its
        // own id as folderId. Every other type sends nulls to the icon and sticker screens.
        Item item = "item_".equals(slot.getType()) ? slot.getStage1Item() : null;
        String itemId = item == null ? null : item.getItemId();
        String folderId = "folder_".equals(slot.getType()) ? slot.getSlotId() : null;
        // which is the position in R.array.slot_options, so these checks must keep that array's
        // order.
        new AlertDialog.Builder(this).setItems(R.array.slot_options, (dialog, which) -> {
            if (which == 0) startActivity(SetItemIconViewControll.Companion.getIntent(this, itemId, folderId, 1));
            if (which == 1) startActivity(new Intent(this, ListStickersActivity.class)
                    .putExtra("itemId", itemId).putExtra("slotId", folderId).putExtra("state", 1));
            if (which == 2) startActivity(new Intent(this, LinkWebView.class).putExtra("haveSlot", true).putExtra("slotID", slot.getSlotId()));
            if (which == 3) presenter.makeFolder(slot);
            if (which == 4) presenter.emptySlot(slot);
        }).show();
    }

    void currentSetClick() {
        // Copied so the dialog's positions keep pointing at the same collections even if the live
        // results update while it is open.
        List<Collection> collections = new ArrayList<>(presenter.getCollections());
        // One more label than there are collections, for the new set. With 3 collections, labels 0
        // to 2 are theirs and index 3 creates a new one.
        String[] labels = new String[collections.size() + 1];
        for (int index = 0; index < collections.size(); index++) labels[index] = collections.get(index).getLabel();
        labels[collections.size()] = getString(R.string.new_set);
        new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
            if (which < collections.size()) presenter.setCurrentSet(collections.get(which));
            else presenter.newSet();
        }).show();
    }

    void onSizeClick() {
        // Offers sizes 1 to 20 in steps of 1 with the current slot count checked; a pick goes to
        // presenter.setSize.
        chooseNumber(R.string.collection_size, 1, 20, 1, presenter.getCollection().getSlots().size(), presenter::setSize);
    }

    /** A list of the numbers from..to by step, the current one marked. */
    protected void chooseNumber(int title, int from, int to, int step, int current, NumberChosen chosen) {
        // Counts from..to inclusive. From 1 to 20 by 1 gives 20 entries; from 2 to 10 by 2 gives 5
        // (2, 4, 6, 8, 10).
        String[] values = new String[(to - from) / step + 1];
        for (int index = 0; index < values.length; index++) values[index] = String.valueOf(from + index * step);
        new AlertDialog.Builder(this).setTitle(title)
                .setSingleChoiceItems(values, (current - from) / step, (dialog, which) -> {
                    // Dismissed on tap so one pick closes the list; the position maps back as from
                    // + which * step.
                    dialog.dismiss();
                    chosen.chosen(from + which * step);
                })
                .show();
    }

    /** The collection's background colour, or where it has none the panel colour of more settings. */
    protected int backgroundColor(Collection collection) {
        // 0 counts as no colour, so a stored fully transparent black also falls back to the panel
        // colour.
        return collection.getBackgroundColor() != 0 ? collection.getBackgroundColor()
                : getSharedPreferences("org.obverix.edgescreenapps.shared", MODE_PRIVATE).getInt("background_panel", Cons.BACKGROUND_COLOR_PANEL_DEFAULT);
    }

    protected void chooseBackgroundColor() {
        // The picker opens on the colour actually shown, which may be the panel default.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(backgroundColor(presenter.getCollection())).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // Only a selection stores a colour; dismissing the dialog leaves the collection as
                // it was.
                presenter.update(collection -> collection.setBackgroundColor(color));
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), "backgroundColor");
    }

    /** The action a long press runs, picked among the actions of the expansion edge. */
    protected void chooseLongPress() {
        PublishProcessor<Item> chosen = PublishProcessor.create();
        // Stores the chosen item's label, not its id, as the action; longPressLabel shows that
        // text back.
        disposables.add(chosen.subscribe(item -> presenter.update(collection -> collection.setLongPressAction(item.getLabel()))));
        ChooseActionExpansionEdge dialog = new ChooseActionExpansionEdge();
        dialog.setSubjects(null, chosen);
        dialog.show(getSupportFragmentManager(), "chooseActionDialog");
    }

    protected String longPressLabel(Collection collection) {
        // A null action is shown as the "none" shortcut text.
        return collection.getLongPressAction() != null ? collection.getLongPressAction() : getString(R.string.setting_shortcut_none);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no slot tap or dialog pick reaches the presenter
        // after this.
        disposables.clear();
        super.onDestroy();
    }
}
