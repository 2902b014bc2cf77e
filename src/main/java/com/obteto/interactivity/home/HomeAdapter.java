/*
 * Drives the home screen list: each row position picks a fixed section type (health, sports, plan,
 * activity or footer). onCreateDefViewHolder inflates and binds the matching layout, and convert
 * dispatches to a per-section bind method. The health, plan and activity sections each host a
 * nested RecyclerView whose adapter is created on first bind over a list held by the shared
 * HomeViewModel, and a list-change callback wrapping that adapter is registered on the list.
 * Clicks inside nested lists are forwarded outward, either as item-child clicks or through
 * OnChildRvClickListener. refreshPlan re-picks the plan empty view after binding.
 */
package com.obteto.interactivity.home;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.base.ViewHolder;
import com.obteto.basicres.util.NotifyOnListChangedCallback;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.basicres.util.SnapToEndHelper;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.activity.HomeActivityAdapter;
import com.obteto.interactivity.home.databinding.ItemHomeActivityBinding;
import com.obteto.interactivity.home.databinding.ItemHomeFooterBinding;
import com.obteto.interactivity.home.databinding.ItemHomeHealthBinding;
import com.obteto.interactivity.home.databinding.ItemHomePlanBinding;
import com.obteto.interactivity.home.databinding.ItemHomeRankBinding;
import com.obteto.interactivity.home.databinding.ItemHomeSportsBinding;
import com.obteto.interactivity.home.health.HomeHealthAdapter;
import com.obteto.interactivity.home.plan.HomePlanAdapter;
import com.obteto.interactivity.home.rank.HomeRankAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter<HomeItemModel, ViewHolder> {
    /**
     * View-type codes whose values only need to differ from each other. getDefItemViewType assigns
     * them by position, and both onCreateDefViewHolder and convert compare against them.
     */
    private final int HEALTH = 749;
    private final int SPORTS = 991;
    private final int RANK = 195;
    private final int PLAN = 47;
    /**
     * Public because it is also the rvType reported to OnChildRvClickListener for clicks in the
     * activity list.
     */
    public final int ACTIVITY = 314;
    private final int FOOTER = 157;
    private HomeViewModel mHomeViewModel;
    private HomePlanAdapter mPlanAdapter;
    /**
     * planRv and mPlanAdapter are kept from the first plan bind so refreshPlan can reach them
     * later without a holder.
     */
    private RecyclerView planRv;
    private RecyclerView activityRv;
    private HomeHealthAdapter mHomeHealthAdapter;
    private HomeActivityAdapter homeActivityAdapter;

    public HomeAdapter(List<HomeItemModel> data, HomeViewModel homeViewModel) {
        super(data);
        this.mHomeViewModel = homeViewModel;
    }

    /**
     * Any code other than the four checked here gets the footer layout, which is also what FOOTER
     * rows need.
     */
    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (viewType == HEALTH) {
            holder = new ViewHolder<ItemHomeHealthBinding>(ItemHomeHealthBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_health,parent,false)));
        } else if (viewType == SPORTS) {
            holder = new ViewHolder<ItemHomeSportsBinding>(ItemHomeSportsBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_sports,parent,false)));
        } else if (viewType == PLAN) {
            holder = new ViewHolder<ItemHomePlanBinding>(ItemHomePlanBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_plan,parent,false)));
        } else if (viewType == ACTIVITY) {
            holder = new ViewHolder<ItemHomeActivityBinding>(ItemHomeActivityBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_activity,parent,false)));
        } else {
            holder = new ViewHolder<ItemHomeFooterBinding>(ItemHomeFooterBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_footer,parent,false)));
        }
        return holder;
    }

    /**
     * Positions 0 to 3 are the four fixed sections in order. Position 4 and every later one get
     * FOOTER; for example, position 5 is a footer row.
     */
    @Override
    protected int getDefItemViewType(int position) {
        int itemType = FOOTER;
        if (position == 0) {
            itemType = HEALTH;
        } else if (position == 1) {
            itemType = SPORTS;
        } else if (position == 2) {
            itemType = PLAN;
        } else if (position == 3) {
            itemType = ACTIVITY;
        }
        return itemType;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeItemModel bean) {
        // The casts below hold because the binding type in each holder was chosen from this same
        // code in onCreateDefViewHolder.
        int itemType = viewHolder.getItemViewType();
        if (itemType == HEALTH) {
            onBindHealthHolder((ViewHolder<ItemHomeHealthBinding>) viewHolder, bean);
        } else if (itemType == SPORTS) {
            onBindSportHolder((ViewHolder<ItemHomeSportsBinding>) viewHolder, bean);
        } else if (itemType == RANK) {
            onBindRankHolder((ViewHolder<ItemHomeRankBinding>) viewHolder, bean);
        } else if (itemType == PLAN) {
            onBindPlanHolder((ViewHolder<ItemHomePlanBinding>) viewHolder, bean);
        } else if (itemType == ACTIVITY) {
            onBindActivityHolder((ViewHolder<ItemHomeActivityBinding>) viewHolder, bean);
        } else {
            onBindFooterHolder((ViewHolder<ItemHomeFooterBinding>) viewHolder, bean);
        }
    }

    /**
     * The row shows mHomeSportModel from the view model; the bean is not read.
     */
    private void onBindSportHolder(ViewHolder<ItemHomeSportsBinding> holder, HomeItemModel bean) {
        holder.getBinding().setModel(mHomeViewModel.mHomeSportModel);
        holder
            .addOnClickListener(R.id.rank_layout)
            .addOnClickListener(R.id.smell_layout)
            .addOnClickListener(R.id.run_view).addOnClickListener(R.id.climb_view)
            .addOnClickListener(R.id.cycling_view).addOnClickListener(R.id.swim_view);

        ViewGroup.LayoutParams layoutParams = null;
        ViewGroup.LayoutParams layoutParams2 = null;
        // Both cards are sized from the system display width minus 40 dp. At 1080 px wide and
        // density 3, dp2px(40) is 120 px, giving 960 px each.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        layoutParams = holder.getBinding().item1.getLayoutParams();
        layoutParams.width = width - DensityUtil.dp2px(40);
        layoutParams2 = holder.getBinding().item2.getLayoutParams();
        layoutParams2.width = width - DensityUtil.dp2px(40);
        holder.getBinding().item1.setLayoutParams(layoutParams);
        holder.getBinding().item2.setLayoutParams(layoutParams2);
    }

    private void onBindRankHolder(ViewHolder<ItemHomeRankBinding> holder, HomeItemModel bean) {
        HomeRankAdapter rankAdapter = new HomeRankAdapter(new ArrayList<>(),mContext);
        holder.getBinding().rankRv.setAdapter(rankAdapter);
    }

    /**
     * Builds the nested plan list once per RecyclerView. An existing adapter means this holder was
     * set up before, which also keeps the list callback and DotItemDecoration from being added
     * again on rebind.
     */
    private void onBindPlanHolder(ViewHolder<ItemHomePlanBinding> holder, HomeItemModel bean) {
        if (holder.getBinding().planRv.getAdapter() == null) {
            planRv = holder.getBinding().planRv;
            mPlanAdapter = new HomePlanAdapter(mHomeViewModel.mPlanBoListModels,mContext);
            mHomeViewModel.mPlanBoListModels.addOnListChangedCallback(new NotifyOnListChangedCallback<>(mPlanAdapter));
            holder.getBinding().planRv.setAdapter(mPlanAdapter);
            holder.getBinding().planRv.addItemDecoration(new DotItemDecoration(mContext));
        }
        // The empty view is re-chosen on every bind: visitors see the no-login layout and other
        // users the plan data layout.
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mPlanAdapter.setEmptyView(R.layout.item_home_plan_data_nologin,holder.getBinding().planRv);
        } else {
            mPlanAdapter.setEmptyView(R.layout.item_home_plan_data,holder.getBinding().planRv);
        }

        // Registered after setEmptyView so the listener lands on the view just set. Clicks on it
        // and on any plan item both reach the outer item-child listener as plan_item_layout at
        // position 0.
        mPlanAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(HomeAdapter.this, holder.getView(R.id.plan_item_layout), 0);
                }
            }
        });
        mPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(HomeAdapter.this, holder.getView(R.id.plan_item_layout), 0);
                }
            }
        });
        holder.addOnClickListener(R.id.plan_item_layout);
    }

    private void onBindActivityHolder(ViewHolder<ItemHomeActivityBinding> holder, HomeItemModel bean) {
        // Same once-per-RecyclerView guard as the plan section. The click listener is set inside
        // it, so it is attached only together with the adapter.
        if (holder.getBinding().activityRv.getAdapter() == null) {
            activityRv = holder.getBinding().activityRv;
            homeActivityAdapter = new HomeActivityAdapter(mHomeViewModel.mHomeActivityModel);
            mHomeViewModel.mHomeActivityModel.addOnListChangedCallback(new SimpleOnListChangedCallback<>(homeActivityAdapter));
            holder.getBinding().activityRv.setAdapter(homeActivityAdapter);
            homeActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Without a registered OnChildRvClickListener, item clicks in the activity
                    // list are ignored.
                    if (mOnChildRvClickListener == null){
                        return;
                    }
                    mOnChildRvClickListener.onChildClick(ACTIVITY,position);
                }
            });
        }
    }

    /**
     * The health list is set up once per RecyclerView, with a SnapToEndHelper attached alongside
     * the adapter inside the same guard.
     */
    private void onBindHealthHolder(ViewHolder<ItemHomeHealthBinding> holder, HomeItemModel bean) {
        if (holder.getBinding().healthRv.getAdapter() == null) {
            mHomeHealthAdapter = new HomeHealthAdapter(mHomeViewModel.mHealthModels,mContext);
            mHomeViewModel.mHealthModels.addOnListChangedCallback(new SimpleOnListChangedCallback<>(mHomeHealthAdapter));
            holder.getBinding().healthRv.setAdapter(mHomeHealthAdapter);
            new SnapToEndHelper().attachToRecyclerView(holder.getBinding().healthRv);
        }
    }

    private void onBindFooterHolder(ViewHolder<ItemHomeFooterBinding> holder, HomeItemModel bean) {

    }

    /**
     * Reports a click inside a nested list: rvType is the section's view-type code and
     * childPosition the item index in that nested list. In this class only ACTIVITY is sent.
     */
    public interface OnChildRvClickListener{
        void onChildClick(int rvType,int childPosition);
    }
    private OnChildRvClickListener mOnChildRvClickListener;

    public void setOnChildRvClickListener(OnChildRvClickListener onChildRvClickListener) {
        this.mOnChildRvClickListener = onChildRvClickListener;
    }

    /**
     * Re-applies the visitor check to the plan empty view without rebinding the row. It does
     * nothing until a plan row has been bound once and has stored mPlanAdapter and planRv.
     */
    public void refreshPlan() {
        if (mPlanAdapter == null || planRv == null) {
            return;
        }
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor()) {
            mPlanAdapter.setEmptyView(R.layout.item_home_plan_data_nologin,planRv);
        } else {
            mPlanAdapter.setEmptyView(R.layout.item_home_plan_data,planRv);
        }
    }
}
