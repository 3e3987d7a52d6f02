/*
 * Shows Items in check-box rows, each with a label and an icon from the item's stored bytes or its
 * app. The check box appears only while a checked list is set, and is ticked when that list
 * contains the item. Neither updateData nor setCheckedItems redraws, so a caller must follow them
 * with notifyDataSetChanged, as the folder dialog's setItems does. Taps publish the item at the
 * row's current position.
 */
package org.obverix.edgescreenapps.base.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.processors.PublishProcessor;

import java.util.List;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.model.Item;

/**
 * Rows of items with their icon and label; while a list of checked items is set, each row ticks
 * whether its item is in it. A tap on a row goes to onItemClicked().
 */
public class ItemsListWithCheckBoxAdapter extends RecyclerView.Adapter<ItemsListWithCheckBoxAdapter.ViewHolder> {
    private final Context context;
    private final PackageManager packageManager;
    private final IconPackManager.IconPack iconPack;
    private final PublishProcessor<Item> itemClickSubject = PublishProcessor.create();
    private List<Item> data;
    /**
     * Null means no check boxes at all, not "nothing checked". An empty list shows the boxes, all
     * unticked.
     */
    private List<Item> checkedItems;

    public ItemsListWithCheckBoxAdapter(Context context, List<Item> data, PackageManager packageManager,
                                        IconPackManager.IconPack iconPack, List<Item> checkedItems) {
        this.context = context;
        this.data = data;
        this.packageManager = packageManager;
        this.iconPack = iconPack;
        this.checkedItems = checkedItems;
    }

    public PublishProcessor<Item> onItemClicked() {
        return itemClickSubject;
    }

    public Item getItem(int position) {
        // A plain index into the current data; a position outside it throws from List.get.
        return data.get(position);
    }

    public void updateData(List<Item> data) {
        this.data = data;
    }

    public void setCheckedItems(List<Item> checkedItems) {
        this.checkedItems = checkedItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_items_list_check_box, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Item item = data.get(position);
        holder.label.setText(item.getLabel());
        holder.icon.setImageDrawable(icon(item));
        holder.checkBox.setVisibility(checkedItems == null ? View.GONE : View.VISIBLE);
        // contains relies on Item's equals, so a row is ticked only when the checked list holds an
        // item equal to this one.
        holder.checkBox.setChecked(checkedItems != null && checkedItems.contains(item));
        // The item is looked up at tap time by the holder's current adapter position, not captured
        // at bind. The tap therefore follows the row's position after later redraws.
        holder.itemView.setOnClickListener(v -> itemClickSubject.onNext(data.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** The item's own icon, else its app's icon, else none. */
    private Drawable icon(Item item) {
        byte[] bytes = item.getIconBitmap();
        if (bytes != null) {
            // Stored bytes win over the app icon. Bytes that BitmapFactory can't decode give a
            // drawable with no bitmap.
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        if (item.getPackageName() != null) {
            try {
                // An unknown package is caught and falls through to null. A null drawable also
                // clears the icon left in a recycled row.
                return packageManager.getApplicationIcon(item.getPackageName());
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    /**
     * Takes its views from item_items_list_check_box by that layout's own ids, not through the
     * shared ItemsListAdapter holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_check_box_icon);
            label = itemView.findViewById(R.id.item_check_box_label);
            checkBox = itemView.findViewById(R.id.item_check_box);
        }
    }
}
