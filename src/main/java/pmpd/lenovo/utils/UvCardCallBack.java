/*
 * ItemTouchHelper callback for a card list: cards cannot be dragged, and a swipe drops the item,
 * refreshes the adapter, then reports the index.
 */
package pmpd.lenovo.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/** Swiping the top card of the UV stack left or right removes it from the list. */
public class UvCardCallBack extends ItemTouchHelper.SimpleCallback {

    public interface RemoveCallBack {
        void remove(int position);
    }

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;
    private final List mData;
    private final RemoveCallBack mRemoveCallBack;

    public UvCardCallBack(RecyclerView recyclerView, RecyclerView.Adapter adapter, List data, RemoveCallBack removeCallBack) {
        // 0 turns dragging off; only LEFT and RIGHT swipes are enabled.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mData = data;
        mRemoveCallBack = removeCallBack;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        // Skips a holder whose position is NO_POSITION (-1) or lies past a list that has already
        // shrunk.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            mAdapter.notifyDataSetChanged();
            // Runs after the removal, so the listener sees the shortened list; position is the
            // index the item had.
            mRemoveCallBack.remove(position);
        }
    }
}
