/*
 * Shows each asset path as a thumbnail in a grid cell and reports which path the user tapped. The
 * adapter is itself the click listener for every inflated cell. Binding stores the path in the
 * cell's tag, and onClick reads that tag back and hands it to the listener registered through
 * setOnItemClickListener.
 */
package org.obverix.edgescreenapps.setEdgeStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.obverix.edgescreenapps.R;

public class IconEdgeAdapter extends RecyclerView.Adapter<IconEdgeAdapter.ViewHolder>
        implements View.OnClickListener {
    private String[] listItem;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private Context context;

    public IconEdgeAdapter(String[] listItem, Context context) {
        this.listItem = listItem;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is registered are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemEdge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemEdge = itemView.findViewById(R.id.item_edge_style);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_set_edge_style, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance handles clicks for all cells, so the tapped cell is told apart only
        // by its tag.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The thumbnail is decoded from its asset on every bind, with the size limit set to 200 by
        // 200 pixels. If decoding fails, null is passed on and the image shows nothing.
        Bitmap bitmap = BitmapLoader.loadFromAsset(context, new int[]{200, 200}, listItem[position]);
        holder.itemEdge.setImageBitmap(bitmap);
        // onClick casts this tag to String, so it must be set here. A recycled view picks up the
        // path of its new position.
        holder.itemView.setTag(listItem[position]);
    }

    @Override
    public int getItemCount() {
        return listItem.length;
    }

    public void setOnItemClickListener(final OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }
}
