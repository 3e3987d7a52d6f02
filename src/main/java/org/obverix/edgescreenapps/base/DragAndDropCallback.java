/*
 * Turns ItemTouchHelper drag gestures into values on three processors that the caller supplies and
 * subscribes to. While a row is dragged over another, onMove publishes both adapter positions.
 * While the finger is down, onChildDraw publishes the row's offset. When ItemTouchHelper is done
 * with the row, clearView publishes where it ended. Swiping is switched off, so onSwiped is never
 * reached.
 */
package org.obverix.edgescreenapps.base;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.processors.PublishProcessor;

/**
 * Rows dragged after a long press: each move of a row is published with its from and to
 * positions, the drag's offset while it lasts, and its end as a drop.
 */
public class DragAndDropCallback extends ItemTouchHelper.Callback {
    private final PublishProcessor<MoveData> moveItemSubject;
    private final PublishProcessor<DropData> dropItemSubject;
    private final PublishProcessor<Coord> currentlyDragSubject;

    public DragAndDropCallback(PublishProcessor<MoveData> moveItemSubject, PublishProcessor<DropData> dropItemSubject,
                               PublishProcessor<Coord> currentlyDragSubject) {
        this.moveItemSubject = moveItemSubject;
        this.dropItemSubject = dropItemSubject;
        this.currentlyDragSubject = currentlyDragSubject;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed in all four directions, so sideways moves between cells count too. The
        // swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Dragging row 2 over row 3 publishes from 2, to 3. Returning true tells ItemTouchHelper
        // the move took place. Reordering the data itself is left to whoever subscribes.
        moveItemSubject.onNext(new MoveData(viewHolder.getAdapterPosition(), target.getAdapterPosition()));
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // super draws the row at its offset first. The offset (dX, dY, in pixels from the row's
        // resting place) is published only while the finger is down, not during the settle
        // animation after release.
        if (isCurrentlyActive) currentlyDragSubject.onNext(new Coord(dX, dY));
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Published after super has reset the row's view. getAdapterPosition gives
        // RecyclerView.NO_POSITION (-1) when the row is no longer bound to a position.
        dropItemSubject.onNext(new DropData(viewHolder.getAdapterPosition()));
    }

    public static class MoveData {
        public final int from;
        public final int to;

        public MoveData(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    /** Where the dragged row was let go. */
    public static class DropData {
        public final int position;

        public DropData(int position) {
            this.position = position;
        }
    }

    /** How far the dragged row is off its place. */
    public static class Coord {
        public final float x;
        public final float y;

        public Coord(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
