/*
 * Drives a member list whose rows are headings, members and an add entry; the kind of each row
 * comes from its bean's type. A long press on a member turns on edit mode, inserts two rows at
 * index 2 and starts an ItemTouchHelper drag. While editing, dragging reorders members within a
 * bounded range, and the first drop on index 3 or 4 removes the neighbouring row. The list passed
 * in is held by reference and edited in place, so the caller sees every insert, move and removal.
 */
package pmpd.lenovo.plan.adapter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.bean.MemberBean;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, ItemTouchHelperAdapter {
    /**
     * These are the values that getItemViewType passes straight through from each bean's getType.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    public static final int ADD_ITEM = 3;
    private LayoutInflater mInflater;
    private List<MemberBean> mDatas;
    private Context mContext;
    /**
     * Decides whether drags start, whether moves are accepted and whether remove icons show.
     */
    private boolean isEditMode = false;
    private ItemTouchHelper mTouchHelper;
    private OnItemClickListener listener;
    private int titleNum;

    private static final String TAG = "MemberAdapter";

    public MemberAdapter(Context context, List<MemberBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == TITLE) {
            holder = new HeadViewHolder(mInflater.inflate(R.layout.activity_member_head_item, parent, false));
        } else if (viewType == CONTENT) {
            final MemberViewHolder viewHolder = new MemberViewHolder(mInflater.inflate(R.layout.activity_member_item_view, parent, false));
            holder = viewHolder;
            // Returning true consumes the long press; openEditMode ignores the call if edit mode
            // is already on.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    openEditMode((RecyclerView) parent, viewHolder);
                    return true;
                }
            });
            viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isEditMode) {
                        switch (MotionEventCompat.getActionMasked(motionEvent)) {
                            case MotionEvent.ACTION_MOVE:
                                mTouchHelper.startDrag(viewHolder);
                                break;
                        }
                    }
                    // Returning false leaves the touch to normal click and long-press handling;
                    // while editing, a move event also starts a drag.
                    return false;
                }
            });
            viewHolder.img_remove.setOnClickListener(this);
        } else if (viewType == ADD_ITEM) {
            AddViewHolder viewHolder = new AddViewHolder(mInflater.inflate(R.layout.activity_member_add_item_view, parent, false));
            holder = viewHolder;
            viewHolder.itemView.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onClick later passes this position tag to the listener.
        holder.itemView.setTag(position);
        MemberBean memberBean = mDatas.get(position);
        if (holder instanceof HeadViewHolder) {
            titleNum++;
            ((HeadViewHolder) holder).tvTitle.setText(memberBean.getName());
        } else if (holder instanceof MemberViewHolder) {
            MemberViewHolder mholder = (MemberViewHolder) holder;
            mholder.img_remove.setTag(position);
            mholder.tv_name.setText(memberBean.getName());

            // Rows 0 to 2 never show the remove icon, even in edit mode; from index 3 onward the
            // icon shows while editing.
            if (isEditMode && position > 2) {
                mholder.bg.setBackgroundResource(R.drawable.item_rectangle_shape_member_item);
                mholder.img_remove.setVisibility(View.VISIBLE);
            } else {
                mholder.bg.setBackgroundResource(R.color.white);
                mholder.img_remove.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (isEditMode) {
            // The first row whose name equals the wait_confirm string ends the movable zone; if
            // there is no such row, tpos is 0 and no move passes the check.
            int tpos = onSlide(mContext.getString(R.string.wait_confirm));
            // Example: with tpos 6, a move from 4 to 3 is allowed, but a move to 6 or to 2 is
            // refused.
            if (fromPosition >= 2 && (toPosition < tpos) && toPosition >= 3) {
                MemberBean bean = mDatas.get(fromPosition);
                mDatas.remove(fromPosition);
                mDatas.add(toPosition, bean);
                notifyItemMoved(fromPosition, toPosition);
                // Rebinding the moved span refreshes the position tags of those rows; a move from
                // 4 to 3 rebinds two rows starting at 3.
                notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1, bean);
            }
        }
    }

    public void openEditMode(RecyclerView parent, MemberViewHolder holder) {
        if (!isEditMode) {
            isEditMode = true;
            addDatas();
            // setmTouchHelper must already have been called, because the drag starts immediately.
            mTouchHelper.startDrag(holder);
        }
    }

    private void addDatas() {
        // Inserts two beans at indexes 2 and 3, the first built with the auth string.
        mDatas.add(2, new MemberBean(null, mContext.getString(R.string.auth), 1));
        mDatas.add(3, new MemberBean(null, "", 2));
        notifyItemRangeInserted(2, 2);
        // Every row from index 2 onward has shifted by two, so all of them are rebound to pick up
        // their new positions and edit-mode styling; with 6 rows before the insert, that is 6
        // rows, indexes 2 to 7.
        notifyItemRangeChanged(2, getItemCount() - 2);
    }

    private void editMode(RecyclerView parent) {
        for (int i = 3; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RelativeLayout bg = view.findViewById(R.id.rl_bg);
            ImageView imgRemove = view.findViewById(R.id.img_remove);
            TextView view1 = view.findViewById(R.id.tv_name);
            if (bg != null) {
                bg.setBackgroundResource(R.drawable.item_rectangle_shape_member_item);
                imgRemove.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets edit mode to the opposite of isComplete and rebinds every row; the rows added by
     * addDatas stay in the list.
     */
    public void onComPlete(boolean isComplete) {
        if (isComplete) isEditMode = false;
        else isEditMode = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first bean whose name equals the given text, or 0 when the list is
     * null or has no match.
     */
    private int onSlide(String string) {
        int pos = 0;
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getName().equals(string)) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public HeadViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView img_head;
        private ImageView img_remove;
        private TextView tv_wait;
        private RelativeLayout bg;

        public MemberViewHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.rl_bg);
            img_head = itemView.findViewById(R.id.img_head);
            img_remove = itemView.findViewById(R.id.img_remove);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_wait = itemView.findViewById(R.id.tv_wait);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onMoveStart(RecyclerView.ViewHolder viewHolder) {
        // Only logs; starting and ending a drag change no state.
        Log.e(TAG, "onMoveStart");
    }

    @Override
    public void onMoveEnd() {
        Log.e(TAG, "onMoveEnd");
    }

    /**
     * Set after the first qualifying drop and never reset in this class, so onMoveFinish removes a
     * row at most once for each adapter.
     */
    boolean isDelete = false;

    @Override
    public void onMoveFinish(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getAdapterPosition();
        if (!isDelete) {
            // A drop at 3 removes row 4 and a drop at 4 removes row 3; every later row is then
            // rebound for its new position.
            if (pos == 3 || pos == 4) {
                if (pos == 3) {
                    mDatas.remove(4);
                    notifyItemRemoved(4);
                    notifyItemRangeChanged(4, getItemCount() - 4);
                } else {
                    mDatas.remove(3);
                    notifyItemRemoved(3);
                    notifyItemRangeChanged(3, getItemCount() - 3);
                }
                isDelete = true;
            }
        }


    }

    @Override
    public void onClick(View view) {
        // Every click first rebinds all rows and is then dispatched by view id; with no listener
        // set, only the rebind happens.
        notifyDataSetChanged();
        if (view.getId() == R.id.img_remove && listener != null) {
            listener.onItemDelete((Integer) view.getTag());
        } else if (listener != null) {
            listener.onClick(view, (Integer) view.getTag());
        }
    }


    public interface OnItemClickListener {
        void onClick(View view, int pos);

        void onItemDelete(int pos);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setmTouchHelper(ItemTouchHelper touchHelper) {
        mTouchHelper = touchHelper;
    }
}
