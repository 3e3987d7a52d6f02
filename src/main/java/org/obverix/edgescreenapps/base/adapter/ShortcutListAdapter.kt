/*
 * Lists ResolveInfo entries as rows of ItemsListAdapter.ViewHolder. Each label and icon is loaded
 * through the context's PackageManager when the row is bound. A tap publishes the bound
 * ResolveInfo on itemClickSJ, which onItemClicked exposes.
 */
package org.obverix.edgescreenapps.base.adapter

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.processors.PublishProcessor

import org.obverix.edgescreenapps.R

/**
 * Rows of the activities that make shortcuts; a tap goes out on onItemClicked.
 */
class ShortcutListAdapter(private val context: Context, private var resolveInfos: List<ResolveInfo>?) :
        RecyclerView.Adapter<ItemsListAdapter.ViewHolder>() {

    private val itemClickSJ = PublishProcessor.create<ResolveInfo>()

    /**
     * Replaces the whole list and redraws every row. Unlike the constructor, it takes no null.
     */
    fun setData(resolveInfos: List<ResolveInfo>) {
        this.resolveInfos = resolveInfos
        notifyDataSetChanged()
    }

    fun onItemClicked(): PublishProcessor<ResolveInfo> = itemClickSJ

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemsListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_items_list, parent, false))

    override fun onBindViewHolder(holder: ItemsListAdapter.ViewHolder, position: Int) {
        val resolveInfo = resolveInfos!![position]
        val packageManager = context.packageManager
        // Label and icon are loaded again at every bind with nothing cached, so scrolling back to
        // a row repeats the package lookups.
        holder.label.text = resolveInfo.loadLabel(packageManager)
        holder.icon.setImageDrawable(resolveInfo.loadIcon(packageManager))
        holder.itemView.setOnClickListener { itemClickSJ.onNext(resolveInfo) }
    }

    /**
     * No list means no rows, which keeps the !! in onBindViewHolder from ever meeting null.
     */
    override fun getItemCount() = resolveInfos?.size ?: 0
}
