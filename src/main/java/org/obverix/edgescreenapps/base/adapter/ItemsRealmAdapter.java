/*
 * Binds Items into list rows or grid cells through ItemsListAdapter.ViewHolder and publishes the
 * bound item on tap and on long press. When autoUpdate is set, every RealmList or RealmResults
 * passed to the constructor or to updateData gets a listener that redraws all rows on change. The
 * static icon method, shared with SlotsAdapter, resolves an icon from stored bytes or a package
 * name.
 */
package org.obverix.edgescreenapps.base.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.processors.PublishProcessor;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.model.Item;

/**
 * Rows of items with their icon and label (mode 1: a cell of a grid); with autoUpdate a realm list
 * or result redraws them when it changes. Taps and long presses go out on their processors.
 */
public class ItemsRealmAdapter extends RecyclerView.Adapter<ItemsListAdapter.ViewHolder> {
    private final Context context;
    private final boolean autoUpdate;
    private final PackageManager packageManager;
    private final IconPackManager.IconPack iconPack;
    private final int mode;
    private final PublishProcessor<Item> itemClickSubject = PublishProcessor.create();
    private final PublishProcessor<Item> itemLongClickSubject = PublishProcessor.create();
    /**
     * May be null; getItemCount then reports 0 and no row is bound.
     */
    private List<Item> data;

    public ItemsRealmAdapter(Context context, List<Item> data, boolean autoUpdate, PackageManager packageManager,
                             IconPackManager.IconPack iconPack, int mode) {
        this.context = context;
        this.autoUpdate = autoUpdate;
        this.packageManager = packageManager;
        this.iconPack = iconPack;
        this.mode = mode;
        // Going through updateData means the first list also gets the change listener, not only
        // later ones.
        updateData(data);
    }

    public PublishProcessor<Item> onItemClicked() {
        return itemClickSubject;
    }

    public PublishProcessor<Item> onItemLongClicked() {
        return itemLongClickSubject;
    }

    public void updateData(List<Item> data) {
        this.data = data;
        if (autoUpdate && data instanceof RealmList) ((RealmList<Item>) data).addChangeListener(list -> notifyDataSetChanged());
        // RealmList and RealmResults are separate types, so each call adds at most one listener.
        // Any other List only gets the redraw below.
        if (autoUpdate && data instanceof RealmResults) ((RealmResults<Item>) data).addChangeListener(list -> notifyDataSetChanged());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemsListAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(mode == 1 ? R.layout.item_slot_grid : R.layout.item_items_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemsListAdapter.ViewHolder holder, int position) {
        Item item = data.get(position);
        holder.getLabel().setText(item.getLabel());
        holder.getIcon().setImageDrawable(icon(context, packageManager, item.getIconBitmap(), item.getPackageName()));
        // Both listeners capture the item bound here, so a tap publishes that object even if the
        // list changed after the bind.
        holder.itemView.setOnClickListener(v -> itemClickSubject.onNext(item));
        holder.itemView.setOnLongClickListener(v -> {
            itemLongClickSubject.onNext(item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** The icon kept as bytes, else the app's icon, else none. */
    public static Drawable icon(Context context, PackageManager packageManager, byte[] bytes, String packageName) {
        // The order of preference is stored bytes, then the installed app's icon, then null.
        // Example: with null bytes and a package that isn't installed, getApplicationIcon throws
        // NameNotFoundException. That exception is swallowed, null is returned and callers show
        // their own fallback.
        if (bytes != null) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // With a null package name the package manager is never touched, which is why SlotsAdapter
        // can pass null for it.
        if (packageName != null) {
            try {
                return packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
