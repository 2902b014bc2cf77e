/*
 * Shows the plans of one plan list. getInstance stores the list id and title in the arguments.
 * onBindingView wires a RecyclerView, two counters and the add button to MyFirstPlanViewModel, and
 * onSupportVisible asks the model to load the list's plans. The adapter shares the model's
 * observable itemDataList, and a list-changed callback relays each change to it. The completed and
 * overdue counts are written into their text views whenever the model's observable fields change,
 * and tapping a row passes its status and model to touchToDone.
 */
package com.obteto.interactivity.plan;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.interactivity.plan.adapter.PlanInListDataAdapter;
import com.obteto.interactivity.plan.databinding.FragmentMyFirstPlanListBinding;
import com.obteto.interactivity.plan.model.MyFirstPlanViewModel;
import com.obteto.interactivity.plan.model.PlanBoListModel;

/**
 * The plans of one plan list, with done and overdue counts and a way to add a plan to the list.
 */
public class MyFirstPlanListFragment extends BaseFragment<FragmentMyFirstPlanListBinding, MyFirstPlanViewModel> {
    private static final String KEY_LIST_ID = "planListId";
    private static final String KEY_TITLE = "title";

    /**
     * The id and title travel in the arguments Bundle, which the fragment reads again when binding
     * and on every visible event.
     */
    public static MyFirstPlanListFragment getInstance(long planListId, String title) {
        MyFirstPlanListFragment fragment = new MyFirstPlanListFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_LIST_ID, planListId);
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyFirstPlanViewModel initViewModel() {
        MyFirstPlanViewModel model = new MyFirstPlanViewModel(getContext());
        // The model goes to the binding here, and the return value hands the same instance to the
        // base class.
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        // Read once into a final local so the add-button listener can capture it. It is 0 when
        // PlanInteractivityComponent was given no id.
        final long listId = getArguments().getLong(KEY_LIST_ID);
        mBinding.toolbar.setTitle(getArguments().getString(KEY_TITLE));
        mBinding.planPlanlistRv.setLayoutManager(new LinearLayoutManager(getContext()));
        PlanInListDataAdapter adapter = new PlanInListDataAdapter(mViewModel.itemDataList, getContext(), new PlanInListDataAdapter.ViewListener() {
            @Override
            public void returnView(PlanBoListModel model) {
                mViewModel.touchToDone(model.getStatus(), model);
            }
        });
        mBinding.planPlanlistRv.setAdapter(adapter);
        // The adapter holds the same itemDataList, and this callback relays the list's change
        // events to it.
        mViewModel.itemDataList.addOnListChangedCallback(new SimpleOnListChangedCallback<PlanBoListModel>(adapter));
        mViewModel.completedNums.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Appending an empty string makes the count a String, so setText shows it as text.
                mBinding.planDoneNum.setText(mViewModel.completedNums.get() + "");
            }
        });
        mViewModel.overdueNums.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.planOverdueNum.setText(mViewModel.overdueNums.get() + "");
            }
        });
        mBinding.planAddanewplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(AddPlanFragment.getInstance(listId));
            }
        });
    }

    /** Loads the list whenever it shows, so a plan added or edited on the next page is listed on return. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // onSupportVisible can arrive before the view model exists, so loading is skipped until it
        // does.
        if (mViewModel != null) {
            mViewModel.reqPlans(getArguments().getLong(KEY_LIST_ID));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_first_plan_list;
    }
}
