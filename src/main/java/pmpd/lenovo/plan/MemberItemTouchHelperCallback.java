/*
 * Lets member rows be dragged up and down but never swiped, and passes each step of a drag to the
 * ItemTouchHelperAdapter. The helper reports a drag start through onSelectedChanged, which calls
 * onMoveStart. Each pass over another row goes through onMove, which calls onItemMove. A return to
 * idle calls onMoveEnd. Clearing the row's view calls onMoveFinish. The adapter is the only state
 * the callback holds.
 */
package pmpd.lenovo.plan;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import pmpd.lenovo.plan.adapter.ItemTouchHelperAdapter;

/** Drag reordering of the member list: hands each drag step to the adapter. */
public class MemberItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every drag callback; the callback keeps no other state of its own.
     */
    private final ItemTouchHelperAdapter adapter;

    public MemberItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag starts only through an explicit startDrag call on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are the drag flags and the swipe flags are zero, so swipe gestures never
        // reach onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are read at the moment of the move, so they reflect any earlier swaps in
        // the same drag.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the swap happened, so the drag continues from the
        // target's slot.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // onMoveEnd takes no holder because on the idle state the helper may pass a null view
        // holder here.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.onMoveStart(viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onMoveEnd();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after super has reset the row's drag offsets, so onMoveFinish sees the row in its
        // resting place.
        adapter.onMoveFinish(recyclerView, viewHolder);
    }
}
