/*
 * Lists daily records in a RecyclerView, choosing a text card or a picture card from each record's
 * type. Text cards have edit, delete, note and expand-note controls that stay hidden until a long
 * press on the card. The long press shows them, starts their animations and stores that state in
 * the record, so a rebind keeps them shown. Each text holder is set as its controls' tag and keeps
 * the row index it was bound at. A click reads the holder from the tag, fetches the record at that
 * index and passes it to one registered OnDailyClickListener; picture cards only show the record's
 * time.
 */
package pmpd.lenovo.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.anim.AnimUtil;
import pmpd.lenovo.bean.DailyBean;

public class DailyAdapter extends RecyclerView.Adapter implements View.OnLongClickListener, View.OnClickListener {

    /**
     * Values returned by each record's getmType() through getItemViewType and compared in
     * onCreateViewHolder.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PICTURE = 2;
    private static final String TAG = "DailyAdapter";

    private Context mContext;
    /**
     * Held by reference and read by index in binding, clicks and long presses; a null list yields
     * zero items.
     */
    private List<DailyBean> mDailyBeen;

    private OnDailyClickListener mOnDailyClickListener;

    public DailyAdapter(Context context, List<DailyBean> dailyBeen) {
        this.mContext = context;
        this.mDailyBeen = dailyBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Any type other than TYPE_TEXT, including TYPE_PICTURE, gets the picture layout and
        // holder.
        if (viewType == TYPE_TEXT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.daily_text_item, parent, false);
            viewHolder = new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.daily_picture_item, parent, false);
            viewHolder = new PictureViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TextViewHolder) {
            DailyBean dailyBean = mDailyBeen.get(position);
            TextViewHolder viewHolder = (TextViewHolder) holder;
            // The bound index is kept on the holder because the click and long-press handlers
            // receive only a view and read the record through this index.
            viewHolder.position = position;
            // Listeners and tags are set again on every bind, so a recycled holder's controls
            // point at that holder with its current index.
            bindListeners(viewHolder, position);
            bindDailyBean(viewHolder, dailyBean);
        } else {
            // Picture holders get no listeners; only the time text is set.
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            viewHolder.position = position;
            DailyBean dailyBean = mDailyBeen.get(position);
            bindPicDailyBean(viewHolder, dailyBean);
        }
    }

    private void bindPicDailyBean(PictureViewHolder viewHolder, DailyBean dailyBean) {
        // Hours and minutes are joined with a colon as plain numbers, so 9 hours and 5 minutes
        // shows as 9:5.
        viewHolder.activeDateTv.setText(dailyBean.getDate().getHours() + ":" + dailyBean.getDate().getMinutes());
    }

    private void bindListeners(TextViewHolder viewHolder, int position) {
        // Only the card takes long presses; the other four controls take plain clicks, which
        // onClick tells apart by view id.
        viewHolder.cardView.setOnLongClickListener(this);
        viewHolder.cardView.setTag(viewHolder);

        viewHolder.edit.setOnClickListener(this);
        viewHolder.edit.setTag(viewHolder);

        viewHolder.delete.setOnClickListener(this);
        viewHolder.delete.setTag(viewHolder);

        viewHolder.tag.setOnClickListener(this);
        viewHolder.tag.setTag(viewHolder);

        viewHolder.expandNote.setOnClickListener(this);
        viewHolder.expandNote.setTag(viewHolder);
    }

    private void bindDailyBean(TextViewHolder viewHolder, DailyBean dailyBean) {
        // Restores the long-press state saved in the record, since one holder is reused for
        // different records.
        changeTagVisible(viewHolder, dailyBean.isShowTag());//长按卡片bootom查看
        changeExpandTagVisible(viewHolder.expandNote, dailyBean.isHasNote());//是否包含笔记

        viewHolder.activeValueTv.setText("" + dailyBean.getmActive());
        viewHolder.activeDateTv.setText(dailyBean.getDate().getHours() + ":" + dailyBean.getDate().getMinutes());
        viewHolder.activeTipTv.setText(dailyBean.getActiveTip());
    }

    private void changeExpandTagVisible(View expandNote, boolean hasNote) {
        changeVisible(hasNote, expandNote);
    }

    /**
     * Sets each given view to VISIBLE when the flag is true, otherwise INVISIBLE, which keeps the
     * view's space in the layout.
     */
    private void changeVisible(boolean hasNote, View... views) {
        for (int i = 0; i < views.length; i++) {
            if (hasNote) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the record's stored type unchanged, so only a value equal to TYPE_TEXT produces
        // a text card.
        return mDailyBeen.get(position).getmType();
    }

    @Override
    public int getItemCount() {
        return mDailyBeen == null ? 0 : mDailyBeen.size();
    }

    @Override
    public boolean onLongClick(View view) {

        // bindListeners stored the holder as the card's tag; tags that are not text holders are
        // ignored.
        RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) view.getTag();
        if (tag instanceof TextViewHolder) {
            TextViewHolder nowHolder = (TextViewHolder) tag;
            // Shows the controls, animates them, then sets showTag in the record so scrolling away
            // and back keeps them visible.
            changeTagVisible(nowHolder, true);
            startAnim(nowHolder);
            changeDailyBean(nowHolder);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void changeTagVisible(TextViewHolder nowHolder, boolean visible) {
        changeVisible(visible, nowHolder.edit, nowHolder.delete, nowHolder.tag);
    }

    private void startAnim(TextViewHolder nowHolder) {
        // delete is animated without an offset, while edit and tag get the negated horizontal gap
        // between each of them and delete.
        AnimatorSet deleteAnim = AnimUtil.getAnimation(nowHolder.delete);
        int offSet = getDistance(nowHolder.edit, nowHolder.delete);

        AnimatorSet editAnim = AnimUtil.getAnimation(nowHolder.edit, -offSet);

        int offSet1 = getDistance(nowHolder.tag, nowHolder.delete);
        AnimatorSet tagAnim = AnimUtil.getAnimation(nowHolder.tag, -offSet1);

        deleteAnim.start();
        editAnim.start();
        tagAnim.start();
    }

    private void changeDailyBean(TextViewHolder nowHolder) {
        // Uses the index saved at bind time; this flag is what lets the shown controls survive
        // recycling.
        mDailyBeen.get(nowHolder.position).setShowTag(true);
    }

    /**
     * Returns source x minus target x in window pixels: with source at x=300 and target at x=500
     * the result is -200, so startAnim passes 200.
     */
    private int getDistance(@NonNull View source, @NonNull View target) {
        //get source button's coordinate
        int[] sourceTag = new int[2];
        //get target button's coordinate
        int[] targetTag = new int[2];
        source.getLocationInWindow(sourceTag);
        target.getLocationInWindow(targetTag);
        return sourceTag[0] - targetTag[0];
    }

    @Override
    public void onClick(View view) {

        // With no listener registered, every click is dropped before the tag is read.
        if (mOnDailyClickListener == null) {
            return;
        }
        // Every clickable control has its TextViewHolder as tag, so the cast to the shared base
        // type holds.
        BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
        DailyBean dailyBean = mDailyBeen.get(viewHolder.position);

        // The card is not in this switch because it only has a long-click listener; an id outside
        // these four does nothing.
        switch (view.getId()) {
            case R.id.daily_edit_layout:
                mOnDailyClickListener.dailyEdit(view, dailyBean);
                break;
            case R.id.daily_delete_layout:
                mOnDailyClickListener.dailyDelete(view, dailyBean);
                break;
            case R.id.daily_note_layout:
                mOnDailyClickListener.dailyNote(view, dailyBean);
                break;
            case R.id.daily_note_expand_tv:
                mOnDailyClickListener.showNoteLayer(view, dailyBean);
                break;
        }
    }

    /**
     * The listener is read on each click, so it can be set or replaced at any time; null stops
     * click delivery.
     */
    public void seOnDailyClickListener(OnDailyClickListener listener) {
        this.mOnDailyClickListener = listener;
    }


    public interface OnDailyClickListener {
        void dailyEdit(View view, DailyBean daily);

        void dailyDelete(View view, DailyBean daily);

        void dailyNote(View view, DailyBean daily);

        void showNoteLayer(View view, DailyBean daily);

    }

    /**
     * Shared base that lets onClick read position from either holder kind.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected View rootView;
        /**
         * Row index from the latest bind, used to index mDailyBeen.
         */
        protected int position;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class TextViewHolder extends BaseViewHolder {
        private View edit;
        private View delete;
        private View tag;
        private View cardView;

        private View expandNote;

        private TextView activeValueTv;
        private TextView activeTipTv;
        private TextView activeDateTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // These four ids are the ones onClick switches on; the card id only gets a long-click
            // listener.
            edit = rootView.findViewById(R.id.daily_edit_layout);
            delete = rootView.findViewById(R.id.daily_delete_layout);
            tag = rootView.findViewById(R.id.daily_note_layout);
            cardView = rootView.findViewById(R.id.daily_card_layout);
            expandNote = rootView.findViewById(R.id.daily_note_expand_tv);

            activeValueTv = (TextView) rootView.findViewById(R.id.daily_card_active_value_tv);
            activeTipTv = (TextView) rootView.findViewById(R.id.daily_card_active_tip_tv);
            activeDateTv = (TextView) rootView.findViewById(R.id.daily_card_active_date_tv);
        }
    }

    private class PictureViewHolder extends BaseViewHolder {

        private TextView activeDateTv;

        public PictureViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            activeDateTv = (TextView) rootView.findViewById(R.id.daily_card_active_date_tv);
        }
    }
}
