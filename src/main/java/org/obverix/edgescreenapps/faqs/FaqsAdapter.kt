/*
 * Backs a RecyclerView of collapsible FAQ entries. Each row shows the title and answer found at
 * the same index in titles and texts. The answer stays hidden until the row is tapped. The row
 * count comes from titles alone, so texts needs at least as many entries, or binding throws an
 * index error.
 */
package org.obverix.edgescreenapps.faqs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.obverix.edgescreenapps.R

class FaqsAdapter(internal var titles: Array<String>, internal var texts: Array<String>, internal var context: Context) : RecyclerView.Adapter<FaqsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqsAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false))
    }

    override fun onBindViewHolder(holder: FaqsAdapter.ViewHolder, position: Int) {
        holder.title.text = titles[position]
        holder.text.text = texts[position]
        // Reset to hidden on every bind, because a recycled holder may still show the answer from
        // an earlier row.
        holder.text.visibility = View.GONE
        holder.view.setOnClickListener {
            if(holder.text.isShown) {
                holder.text.visibility = View.GONE
            } else {
                holder.text.visibility = View.VISIBLE
            }
        }
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var title: TextView = view.findViewById(R.id.title)
        internal var text: TextView = view.findViewById(R.id.text)
    }

}
