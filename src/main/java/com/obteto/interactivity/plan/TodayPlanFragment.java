/*
 * Shows today's plans as a paged list with counts of done and overdue plans, driven by
 * TodayPlanViewModel. onBindingView builds the adapter first, then requests page 1 with it, then
 * wires the toolbar and counter observers; the adapter must exist before the request because it is
 * passed in. Taps, long presses and row callbacks are forwarded to the view model with the item
 * from itemDataList, the same list the adapter was built on. The show-all toggle lives in the
 * static PlanConstantModel.isShowAll, so it is shared by every instance of this fragment.
 */
package com.obteto.interactivity.plan;

import android.databinding.Observable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.RecyclerViewNoBugLinearLayoutManager;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.interactivity.plan.adapter.PlanInListDataAdapter;
import com.obteto.interactivity.plan.databinding.FragmentTodayPlanBinding;
import com.obteto.interactivity.plan.model.PlanBoListModel;
import com.obteto.interactivity.plan.model.PlanConstantModel;
import com.obteto.interactivity.plan.model.TodayPlanViewModel;
import com.obteto.interactivity.plan.utils.FirstIntoPlanModelNewGuideUtil;

public class TodayPlanFragment extends BaseFragment<FragmentTodayPlanBinding, TodayPlanViewModel> {
    /**
     * Built in initRecycleView and passed to every reqTodayPlan and loadMore call.
     */
    private PlanInListDataAdapter planInListDataAdapter;
    /**
     * Page numbers start at 1. Load-more increments this, and a result with code 2 (a plan saved
     * on AddPlanFragment) resets it to 1.
     */
    private int page = 1;


    @Override
    protected TodayPlanViewModel initViewModel() {
        TodayPlanViewModel todayPlanViewModel = new TodayPlanViewModel(getContext());
        mBinding.setModel(todayPlanViewModel);
        return todayPlanViewModel;
    }

    public static TodayPlanFragment getInstance() {
        return new TodayPlanFragment();
    }


    @Override
    protected void onBindingView() {
        initRecycleView();
        initDate();
        initObservable();
    }

    private void initObservable() {
        // The icon is picked from the shared flag, so a new instance starts in the state the last
        // one left.
        if (PlanConstantModel.isShowAll == false) {
            mBinding.toolbar.setRightSrc(R.mipmap.nav_icon_hide);
        } else {
            mBinding.toolbar.setRightSrc(R.mipmap.nav_icon_display);
        }
        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon. Hiding filters itemDataList while
                // showing filters completeItemDataLists, both through showDataFilter with 1.
                if (PlanConstantModel.isShowAll == true) {
                    //隐藏状态
                    PlanConstantModel.isShowAll = false;
                    mBinding.toolbar.setRightSrc(R.mipmap.nav_icon_hide);
                    mViewModel.showDataFilter(mViewModel.itemDataList, 1);
                } else {
                    //全部显示状态
                    PlanConstantModel.isShowAll = true;
                    mBinding.toolbar.setRightSrc(R.mipmap.nav_icon_display);
                    Log.e("can","completeItemDataLists size"+mViewModel.completeItemDataLists.size());
                    mViewModel.showDataFilter(mViewModel.completeItemDataLists, 1);
                }
            }
        });
        mViewModel.completedNums.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Appending an empty string turns the int into its decimal text; for example, 3
                // becomes "3".
                mBinding.planDoneNum.setText(mViewModel.completedNums.get() + "");
            }
        });
        mViewModel.overdueNums.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.planOverdueNum.setText(mViewModel.overdueNums.get() + "");
            }
        });
        mViewModel.isEmptyData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Empty data shows the no-plan layout and hides both the list and its container;
                // otherwise the reverse.
                if (mViewModel.isEmptyData.get()) {
                    mBinding.planWhennoplanRl.setVisibility(View.VISIBLE);
                    mBinding.planTodayplanRv.setVisibility(View.GONE);
                    mBinding.planPlanlistLl.setVisibility(View.GONE);
                } else {
                    mBinding.planPlanlistLl.setVisibility(View.VISIBLE);
                    mBinding.planWhennoplanRl.setVisibility(View.GONE);
                    mBinding.planTodayplanRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initDate() {
        // On first binding page is still 1, so this loads the first page.
        mViewModel.reqTodayPlan(page, planInListDataAdapter);
    }

    private void initRecycleView() {
        mBinding.planTodayplanRv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext(),
                RecyclerViewNoBugLinearLayoutManager.VERTICAL, false));
        // Row callback: shows the new-user guide anchored on the toolbar, then hands the row to
        // requpdatePlan.
        planInListDataAdapter = new PlanInListDataAdapter(mViewModel.itemDataList, getContext(), new PlanInListDataAdapter.ViewListener() {
            @Override
            public void returnView(PlanBoListModel model) {
                FirstIntoPlanModelNewGuideUtil firstIntoPlanModelNewGuideUtil=new FirstIntoPlanModelNewGuideUtil();
                firstIntoPlanModelNewGuideUtil.initNewGuide(getContext(),mBinding.toolbar);
                requpdatePlan(model);
            }
        });
        mBinding.planTodayplanRv.setAdapter(planInListDataAdapter);
        planInListDataAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row container reacts. Returning true consumes the long press, while
                // false leaves other child views to default handling.
                if (view.getId() == R.id.planlist_ll) {
                    // position indexes itemDataList directly, which lines up because the adapter
                    // was built on that same list.
                    mViewModel.delItem(TodayPlanFragment.this, mViewModel.itemDataList.get(position));
                    return true;
                }
                return false;
            }
        });
        planInListDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.planlist_ll) {
                    mViewModel.Click2AddFragment(TodayPlanFragment.this, mViewModel.itemDataList.get(position));
                }
            }
        });
        planInListDataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page moves forward before the call, so the first load-more asks for page 2.
                page++;
                mViewModel.loadMore(planInListDataAdapter, page);

            }
        }, mBinding.planTodayplanRv);
        // Hooks itemDataList's change notifications to a callback that wraps the adapter.
        mViewModel.itemDataList.addOnListChangedCallback(new SimpleOnListChangedCallback<PlanBoListModel>(planInListDataAdapter));
    }

    private void requpdatePlan(PlanBoListModel model) {
        // The status is read from the row before the view model acts on it.
        mViewModel.touchToDone(model.getStatus(), model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_plan;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop leaves result code 1 with no bundle for the fragment that opened this one.
        setFragmentResult(1,null);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result with code 2 (AddPlanFragment saved the plan) reloads from page 1. The returned
        // bundle is never read.
        if (resultCode == 2) {
            // Any other result code, such as 1, leaves both the list and page untouched.
            page=1;
            mViewModel.reqTodayPlan(page, planInListDataAdapter);
        }
    }
}
