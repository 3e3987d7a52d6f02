/*
 * Shows one card per EdgeManager in a horizontal RecyclerView and scrolls it on its own every
 * three seconds while resumed. The host must call bindData or setStyle to attach the cards, and
 * onResume and onPause to start and stop the timer. Touches pause the timer until the finger
 * lifts. Each card's switch writes its manager's selected state through the given
 * SharedPreferences editor under the tag at the same index, so tags must line up with managerList.
 */
package org.obverix.edgescreenapps.panelViewManager.recycler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.panelViewManager.EdgeManager;

/**
 * The panels as a row of cards that turns on by itself while the screen shows. A card's switch
 * turns its panel on or off, kept under the panel's tag; a tap on a card that has a screen opens it.
 */
public class RecyclerBannerView extends FrameLayout {
    /**
     * Delay in milliseconds between automatic turns, and before the first turn after onResume.
     */
    private static final long TURN_TIME = 3000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * setStyle keeps this at 1 or more, so the width division in onCreateViewHolder never divides
     * by zero.
     */
    private int cardsShown = 1;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                // Example: with 5 cards, if card 2 is the last fully visible one, the next target
                // is 3. If card 4 is last, next is 5, which equals the count, so it wraps to 0.
                // When no card is fully visible, the finder returns -1 and next becomes 0.
                int next = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                recyclerView.smoothScrollToPosition(next >= adapter.getItemCount() ? 0 : next);
            }
            // Reposts itself even when there is no adapter or no cards, so the loop runs until
            // onPause or a touch removes it.
            postDelayed(this, TURN_TIME);
        }
    };

    public RecyclerBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(List<EdgeManager> managerList, SharedPreferences.Editor editor, String[] tags) {
        // Builds a new adapter on each call, so the cards are created again at the current
        // cardsShown width.
        recyclerView.setAdapter(new CardAdapter(managerList, editor, tags));
    }

    /** Style: how many cards share the width. */
    public void setStyle(int style, List<EdgeManager> managerList, SharedPreferences.Editor editor, String[] tags) {
        // Example: a style of 0 or less becomes 1, one card per width; a style of 2 makes each
        // card half the width.
        cardsShown = Math.max(1, style);
        bindData(managerList, editor, tags);
    }

    public void onResume() {
        // Removing any pending turn first keeps repeated calls from queueing two loops at once.
        removeCallbacks(turn);
        postDelayed(turn, TURN_TIME);
    }

    public void onPause() {
        removeCallbacks(turn);
    }

    /** The cards hold still while touched. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_DOWN stops the loop, and up or cancel restarts it after a full delay. Other
        // actions pass through unchanged, and super always gets the event so the list can still be
        // dragged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) removeCallbacks(turn);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) onResume();
        return super.dispatchTouchEvent(event);
    }

    private class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        private final List<EdgeManager> managerList;
        private final SharedPreferences.Editor editor;
        private final String[] tags;

        CardAdapter(List<EdgeManager> managerList, SharedPreferences.Editor editor, String[] tags) {
            this.managerList = managerList;
            this.editor = editor;
            this.tags = tags;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View card = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_banner, parent, false);
            // The width is set only after the parent has been measured; before layout the parent
            // width is 0 and the card keeps its inflated width. Example: a 1080 px parent with
            // cardsShown 3 gives 360 px cards.
            if (parent.getWidth() > 0) card.getLayoutParams().width = parent.getWidth() / cardsShown;
            return new ViewHolder(card);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EdgeManager manager = managerList.get(position);
            holder.image.setImageResource(manager.imageResource);
            holder.name.setText(manager.nameEdge);
            holder.selected.setChecked(manager.getSelected());
            holder.selected.setOnClickListener(v -> {
                // The switch state is read after the click has toggled it. The editor uses apply,
                // so the save is asynchronous. The tag index is read at click time, so it follows
                // where the card sits now.
                manager.setSelected(holder.selected.isChecked());
                editor.putBoolean(tags[holder.getAdapterPosition()], manager.getSelected()).apply();
            });
            // A manager without an intent gets a null listener, which also clears a listener left
            // over from a recycled card.
            holder.itemView.setOnClickListener(manager.getIntent() == null ? null
                    : v -> getContext().startActivity(manager.getIntent()));
        }

        @Override
        public int getItemCount() {
            return managerList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView name;
            final SwitchCompat selected;

            ViewHolder(View card) {
                super(card);
                image = card.findViewById(R.id.banner_image);
                name = card.findViewById(R.id.banner_name);
                selected = card.findViewById(R.id.banner_switch);
            }
        }
    }
}
