/*
 * Shows Items in a row layout chosen by the caller. Each row gets the item's label and an icon
 * decoded from its stored bytes, or else its app's icon. Where the layout has a radio button, it
 * is checked for the item whose id matches the one given to setCurrentItem. Taps publish the bound
 * item on itemClickSJ, which onItemClicked exposes.
 */
package org.obverix.edgescreenapps.base.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.processors.PublishProcessor
import io.realm.RealmResults

import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.model.Item

/**
 * Rows of items with their icon and label, in the given row layout; a row with a radio button marks
 * the current item. A tap goes out on onItemClicked.
 */
class ItemsListAdapter(private val context: Context,
                       private var items: List<Item>?,
                       private val packageManager: PackageManager,
                       private val iconPack: IconPackManager.IconPack?,
                       @LayoutRes private val layout: Int) : RecyclerView.Adapter<ItemsListAdapter.ViewHolder>() {

    private val itemClickSJ = PublishProcessor.create<Item>()
    /**
     * Only the id is kept, so rows match by id rather than by object identity.
     */
    private var currentItemId: String? = null

    /**
     * Live results redraw the rows when they change.
     */
    fun updateData(items: List<Item>?) {
        this.items = items
        (items as? RealmResults<Item>)?.addChangeListener { notifyDataSetChanged() }
        notifyDataSetChanged()
    }

    fun setCurrentItem(item: Item?) {
        // A null item clears the mark, because no row then matches.
        currentItemId = item?.itemId
        notifyDataSetChanged()
    }

    fun onItemClicked(): PublishProcessor<Item> = itemClickSJ

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val label: TextView = itemView.findViewById(R.id.label)
        /**
         * Nullable because a layout without a radio_button view gives null from findViewById.
         */
        val radioButton: RadioButton? = itemView.findViewById(R.id.radio_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // items is non-null here because getItemCount reports 0 for null, so no row is bound then.
        val item = items!![position]
        holder.label.text = item.label
        val bitmap = item.iconBitmap
        if (bitmap != null) holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size))
        else holder.icon.setImageDrawable(try {
            packageManager.getApplicationIcon(item.packageName)
        } catch (e: Exception) {
            null
        })
        holder.radioButton?.isChecked = item.itemId != null && item.itemId == currentItemId
        holder.itemView.setOnClickListener { itemClickSJ.onNext(item) }
    }

    override fun getItemCount() = items?.size ?: 0
}
