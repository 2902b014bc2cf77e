/*
 * Feeds a vertical list of family cards: each FamilyBean's view type picks one of eleven layouts
 * in onCreateViewHolder, and onBindViewHolder fills only the two holder kinds that contain a
 * nested list. Friend-style rows get a vertical FamilyItemAdapter and picture rows a horizontal
 * FamilyPicItemAdapter, both built with a null list on every bind. All other rows use
 * BosomBaseViewHolder and keep their inflated layout unchanged. The list given to the constructor
 * is stored by reference, not copied.
 */
package pmpd.lenovo.ui.activity.circle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.FamilyBean;

public class FamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<FamilyBean> mDatas;

    /**
     * View type codes returned by FamilyBean.getViewType; onCreateViewHolder maps each of 0
     * through 10 to a layout, and 0 and 1 share the same friend layout and holder.
     */
    public final static int BOSOM_TITLE = 0; //标题类型

    public final static int BOSOM_FRIEND_CON = 1;

    public final static int BOSOM_TEMPERATURE = 2;

    public final static int BOSOM_BABY = 3; //今日睡眠

    public final static int BOSOM_XIN = 4; //心跳;

    public final static int BOSOM_PICTURE = 5; //远程拍照

    public final static int BOSOM_MOOD = 6; //心情

    public final static int BOSOM_UV = 7; //今日睡眠

    public final static int BOSOM_PF = 8; //体能分析

    public final static int BOSOM_SPORT = 9; //运动分析

    public final static int BOSOM_PLAN = 10; //计划


    public FamilyAdapter(Context _context, List<FamilyBean> _list) {
        this.mContext = _context;
        this.mDatas = _list;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list yields the title type, but getItemCount then returns 0, so RecyclerView
        // never asks for a type.
        return mDatas == null ? BOSOM_TITLE : mDatas.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type outside 0 to 10 falls through every branch to the final return null.
        if (viewType == BOSOM_TITLE)
        {
            return new FriendViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_friend, parent, false));
        }
         else if (viewType == BOSOM_FRIEND_CON)
        {
            return new FriendViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_friend, parent, false));
        } else if (viewType == BOSOM_TEMPERATURE)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_tempera, parent, false));
        }
        else if (viewType == BOSOM_BABY)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_baby, parent, false));
        }
        else if (viewType == BOSOM_XIN)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_xin, parent, false));
        }
        else if (viewType == BOSOM_PICTURE)
        {
            // Picture rows reuse the friend layout, which has the tvTitle and rvContent views
            // PictureViewHolder looks up, but get their own holder so onBindViewHolder can give
            // them a horizontal image strip.
            return new PictureViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_friend, parent, false));
        }
        else if (viewType == BOSOM_MOOD)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_mood, parent, false));
        }
        else if (viewType == BOSOM_UV)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_uv, parent, false));
        }
        else if (viewType == BOSOM_PF)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_pe, parent, false));
        }
        else if (viewType == BOSOM_SPORT)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_sport, parent, false));
        }
        else if (viewType == BOSOM_PLAN)
        {
            return new BosomBaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_family_item_plan, parent, false));
        }
        // Reached only for view types this adapter does not define.
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides the binding: title rows and
        // friend-content rows both arrive here as FriendViewHolder.
        if (holder instanceof FriendViewHolder)
        {
            FriendViewHolder friendViewHolder = (FriendViewHolder)holder;
            friendViewHolder.tvTitle.setText(mDatas.get(position).getTitle());
            // A new layout manager and nested adapter are created on every bind, so a recycled
            // holder has its inner list rebuilt rather than reused.
            friendViewHolder.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
            // Passing null works here because FamilyItemAdapter counts a fixed three rows and
            // never reads its list.
            FamilyItemAdapter familyItemAdapter = new FamilyItemAdapter(mContext,null);
            friendViewHolder.rvContent.setAdapter(familyItemAdapter);

        }else if (holder instanceof PictureViewHolder)
        {
            PictureViewHolder pictureViewHolder = (PictureViewHolder)holder;
            pictureViewHolder.tvTitle.setText(mDatas.get(position).getTitle());
            pictureViewHolder.rvContent.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            // Same null list as above; FamilyPicItemAdapter also shows three fixed cells.
            FamilyPicItemAdapter familyItemAdapter = new FamilyPicItemAdapter(mContext,null);
            pictureViewHolder.rvContent.setAdapter(familyItemAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 :mDatas.size();
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        private RecyclerView rvContent;

        public FriendViewHolder(View itemView) {
            super(itemView);
            rvContent = itemView.findViewById(R.id.rvContent);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }


   class  PictureViewHolder extends RecyclerView.ViewHolder {

       private TextView tvTitle;

        private RecyclerView rvContent;
        public PictureViewHolder(View itemView) {
            super(itemView);
            rvContent = itemView.findViewById(R.id.rvContent);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
    /**
     * Holds no views; used for card types whose whole content is in the inflated layout.
     */
    class  BosomBaseViewHolder extends RecyclerView.ViewHolder {
        public BosomBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
