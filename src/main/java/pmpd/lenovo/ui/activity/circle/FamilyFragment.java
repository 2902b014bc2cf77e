/*
 * Builds a fixed list of twelve FamilyBean cards and shows them in a vertical RecyclerView through
 * FamilyAdapter. The view is inflated and bound in onCreateView, and the list and adapter are set
 * up in onViewCreated, after mRecyclerView has been bound.
 */
package pmpd.lenovo.ui.activity.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.FamilyBean;

public class FamilyFragment extends Fragment {

    @BindView(R.id.RV)
    RecyclerView mRecyclerView;
    private FamilyAdapter baseAdaper;
    private List<FamilyBean> familyList; //数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family, container, false);
        // Fills mRecyclerView from the layout; initView relies on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化view
        initView();

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Order of additions is display order: three title-type rows first, then one row for each
        // card type 2 through 10; no row uses BOSOM_FRIEND_CON.
        familyList = new ArrayList<>();
        {
            // The first argument selects the layout in FamilyAdapter, and the second is the title
            // text bound into friend and picture rows only.
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_TITLE, "一起来监督", 0));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_TITLE, "今日步数", 1));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_TITLE, "今日睡眠", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_TEMPERATURE, "今日睡眠", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_BABY, "今日睡眠", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_XIN, "今日睡眠", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_PICTURE, "遥感拍照", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_MOOD, "心情", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_UV, "今日睡眠", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_PF, "体能分析", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_SPORT, "运动分析", 2));
            familyList.add(new FamilyBean(FamilyAdapter.BOSOM_PLAN, "计划", 2));
        }
        // The adapter keeps this same list object, so later changes to familyList reach it
        // directly.
        baseAdaper = new FamilyAdapter(getContext(),familyList);
        mRecyclerView.setAdapter(baseAdaper);

    }

}
