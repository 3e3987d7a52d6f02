package org.obverix.edgescreenapps.panelViewManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;

/**
 * Lists panels with a numbered badge and their name. The list is held by reference, so the adapter
 * must be notified after the list changes.
 */
public class OrderPanelAdapter extends RecyclerView.Adapter<OrderPanelAdapter.ViewHolder> {
    private List<EdgeOrderPanel> edgeOrderPanels;
    private Context context;

    public OrderPanelAdapter(Context mContext, List<EdgeOrderPanel> edgeOrderPanels) {
        this.context = mContext;
        this.edgeOrderPanels = edgeOrderPanels;
    }

    @Override
    public OrderPanelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View edgeView = inflater.inflate(R.layout.item_order_panel, parent, false);
        // Return a new holder instance
        return new ViewHolder(edgeView);
    }

    @Override
    public void onBindViewHolder(final OrderPanelAdapter.ViewHolder viewHolder, final int position) {
        EdgeOrderPanel panel = edgeOrderPanels.get(position);

        // Badge text is the one-based order: order 2 draws "3" onto a 200x200 bitmap before
        // cropping.
        Bitmap iconPanel = Utility.getCroppedBitmap(getBitmapFromTextView(getOrderText(String.valueOf(panel.getOrder() + 1))));

        String namePanel = panel.getNamePanel();
        viewHolder.imageView.setImageBitmap(iconPanel);
        viewHolder.namePanel.setText(namePanel);
    }

    public TextView getOrderText(String order) {
        TextView orderText = new TextView(context);
        // Size must match the 200x200 bitmap and the layout call in getBitmapFromTextView.
        orderText.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
        orderText.setText(order);
        orderText.setTextSize(45);
        orderText.setGravity(Gravity.CENTER);
        orderText.setTypeface(orderText.getTypeface(), Typeface.BOLD);
        orderText.setTextColor(Color.BLACK);
        orderText.setBackgroundColor(Color.TRANSPARENT);
        return orderText;
    }

    public Bitmap getBitmapFromTextView(TextView textView) {
        //Get Color BG for Bitmap
        int colorBG = ContextCompat.getColor(context, R.color.designer_news_link_highlight);
        //Store View as Bitmap for Picture
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fill the background first. The text view's background is transparent, so a fill drawn
        // afterwards would cover the digits.
        canvas.drawColor(colorBG);
        // This view is never attached to a window, so it has no size until measured and laid out
        // by hand, and would otherwise draw nothing or draw its text off centre.
        textView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        textView.layout(0, 0, 200, 200);
        textView.draw(canvas);
        return bitmap;
    }

    @Override
    public int getItemCount(){
        return edgeOrderPanels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        ImageView imageView;
        TextView namePanel;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            // Both ids must exist in item_order_panel, otherwise findViewById gives null and
            // binding throws.
            imageView = itemView.findViewById(R.id.icon_panel_order);
            namePanel = itemView.findViewById(R.id.label_order_panel);
        }
    }
}
