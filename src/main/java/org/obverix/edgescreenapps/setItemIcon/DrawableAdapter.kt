/*
 * Shows icons in a RecyclerView, each loaded by resource id from its own Resources object, and
 * emits the tapped BitmapInfo on a PublishProcessor that callers reach through onItemClick. The
 * list can be replaced whole through updateData, which refreshes the view, or edited in place
 * through clearData and addItem.
 */
package org.obverix.edgescreenapps.setItemIcon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.processors.PublishProcessor
import org.obverix.edgescreenapps.R

class DrawableAdapter(internal var context:Context,internal var allItems: ArrayList<BitmapInfo>?) : RecyclerView.Adapter<DrawableAdapter.ViewHolder>() {

  internal var itemClickSJ: PublishProcessor<BitmapInfo> = PublishProcessor.create()
  fun updateData(items : ArrayList<BitmapInfo>){
    // Stores a shallow copy, so later edits to the caller's list do not reach the adapter.
    allItems = items.clone() as ArrayList<BitmapInfo>
    notifyDataSetChanged()
  }
  /**
   * Neither clearData nor addItem notifies the adapter, so callers must refresh it themselves;
   * both throw while allItems is still null.
   */
  fun clearData(){
    allItems!!.clear()
  }
  fun addItem(item : BitmapInfo){
    this.allItems!!.add(item)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    internal var imageView: ImageView = itemView.findViewById(R.id.image_view)

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      LayoutInflater.from(
        context
      ).inflate(
        R.layout.item_drawable_icon_only,
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val itemPosition = allItems!![position]
    try {
      val drawable = ResourcesCompat.getDrawable(itemPosition.res,itemPosition.resId,null)
      holder.imageView.setImageDrawable(
        drawable
      )

      // The listener captures this row's BitmapInfo, so a tap emits that entry even after the
      // holder is reused.
      holder.imageView.setOnClickListener { itemClickSJ.onNext(itemPosition) }
    }catch (e:Exception){
      holder.imageView.setImageDrawable(null)
      holder.imageView.setOnClickListener(null)
    }
  }

  override fun getItemCount(): Int {
    // Gives zero while allItems is null, as it is for the adapter built in the module.
    return allItems?.size ?: 0
  }

  fun onItemClick(): PublishProcessor<BitmapInfo> {
    return itemClickSJ
  }

}
