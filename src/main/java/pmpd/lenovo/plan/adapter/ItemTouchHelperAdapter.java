package pmpd.lenovo.plan.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Callbacks for drag reordering, from the start of a drag through each move to the drop.
 */
public interface ItemTouchHelperAdapter {

    /**
     * 开始拖动
     * @param position
     */
    void onMoveStart(RecyclerView.ViewHolder position);

    /**
     * 正在拖动
     * @param fromPosition
     * @param toPosition
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 结束拖动
     */
    void onMoveEnd();

    /**
     * 拖动完成
     * @param viewHolder
     */
    void onMoveFinish(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
