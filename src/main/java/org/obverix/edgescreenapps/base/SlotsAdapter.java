/*
 * Binds Slot objects into rows or grid cells, picking label and icon from each slot's type. A
 * folder shows its item count and its own icon, an "item_" slot shows its stage-1 item, and any
 * other slot gets a fixed text and the empty-slot icon. Icons come from ItemsRealmAdapter.icon,
 * and views are held in ItemsListAdapter.ViewHolder.
 */
package org.obverix.edgescreenapps.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.processors.PublishProcessor;
import io.realm.RealmList;

import java.util.List;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.adapter.ItemsRealmAdapter;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

/**
 * The slots of a collection, each with the icon and label of what it holds (mode 1: as cells of a
 * grid); with autoUpdate they are redrawn when the slot list changes. Taps and long presses go out
 * on their processors.
 */
public class SlotsAdapter extends RecyclerView.Adapter<ItemsListAdapter.ViewHolder> {
    private final Context context;
    private final boolean autoUpdate;
    private final IconPackManager.IconPack iconPack;
    private final int mode;
    private final PublishProcessor<Slot> slotClickSubject = PublishProcessor.create();
    private final PublishProcessor<Slot> slotLongClickSubject = PublishProcessor.create();
    /**
     * The constructor stores this list without a change listener; only updateData registers one.
     */
    private List<Slot> data;

    public SlotsAdapter(Context context, List<Slot> data, boolean autoUpdate, IconPackManager.IconPack iconPack, int mode) {
        this.context = context;
        this.autoUpdate = autoUpdate;
        this.iconPack = iconPack;
        this.mode = mode;
        this.data = data;
    }

    public PublishProcessor<Slot> onSlotClicked() {
        return slotClickSubject;
    }

    public PublishProcessor<Slot> onSlotLongClicked() {
        return slotLongClickSubject;
    }

    public void updateData(List<Slot> data) {
        this.data = data;
        // Each call that passes a RealmList while autoUpdate is on adds a listener, which redraws
        // all rows when the slots change.
        if (autoUpdate && data instanceof RealmList) ((RealmList<Slot>) data).addChangeListener(list -> notifyDataSetChanged());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mode 1 picks the grid cell layout and any other value the list row. Both are read
        // through ItemsListAdapter.ViewHolder, which looks up the icon and label views by id.
        return new ItemsListAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(mode == 1 ? R.layout.item_slot_grid : R.layout.item_items_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemsListAdapter.ViewHolder holder, int position) {
        Slot slot = data.get(position);
        // Only an "item_" slot shows an item. A null stage-1 item there falls through to the empty
        // text below.
        Item item = "item_".equals(slot.getType()) ? slot.getStage1Item() : null;
        boolean folder = "folder_".equals(slot.getType());
        // Example: a "folder_" slot holding 3 items gets slot_folder formatted with 3, and a
        // "recent_" slot gets slot_recent. Any other type, or an item slot with no item, gets
        // slot_empty.
        holder.getLabel().setText(folder ? context.getString(R.string.slot_folder, slot.getItems().size())
                : item != null ? item.getLabel() : context.getString("recent_".equals(slot.getType()) ? R.string.slot_recent : R.string.slot_empty));
        // A folder passes only its own bitmap bytes, with no package manager or package name. It
        // therefore gets a decoded icon or null, never an app icon.
        Drawable icon = folder ? ItemsRealmAdapter.icon(context, null, slot.getIconBitmap(), null)
                : item == null ? null : ItemsRealmAdapter.icon(context, context.getPackageManager(), item.getIconBitmap(), item.getPackageName());
        // The fallback resource also overwrites whatever icon the recycled holder showed for an
        // earlier slot.
        if (icon != null) holder.getIcon().setImageDrawable(icon);
        else holder.getIcon().setImageResource(R.drawable.ic_slot_empty);
        holder.itemView.setOnClickListener(v -> slotClickSubject.onNext(slot));
        holder.itemView.setOnLongClickListener(v -> {
            slotLongClickSubject.onNext(slot);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
