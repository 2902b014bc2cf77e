/*
 * Shows a slide list of shared entries through ShareAdapter, with a tip image and text above it.
 * ButterKnife binds the views in onCreateView, and onViewCreated fills them. The list holds six
 * AdminBean rows built locally in initLsv every time the view is created; nothing is loaded from
 * elsewhere.
 */
package pmpd.lenovo.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.stateUi.ListSlideView;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.adapter.ShareAdapter;
import pmpd.lenovo.plan.bean.AdminBean;

public class AdminFragment extends Fragment {
    private ShareAdapter adapter;
    private List<AdminBean> mDatas;
    @BindView(R.id.lv_plan)
    ListSlideView lsv;
    @BindView(R.id.ivImgTip)
    ImageView ivImgTip;
    @BindView(R.id.tvTip)
    TextView tvTip;

    public AdminFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin, container, false);
        // Binding must happen here, before onViewCreated touches the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivImgTip.setImageResource(R.drawable.plan_img_dmeng);
        tvTip.setText(getString(R.string.share_tip));
        initLsv();
    }

    private void initLsv() {
        mDatas = new ArrayList<>();
        // Each row carries a name, a source label and a number that ShareAdapter consumes.
        mDatas.add(new AdminBean("哈哈", "共享来源：大BOSS", 6));
        mDatas.add(new AdminBean("呵呵", "共享来源：大BOSS", 9));
        mDatas.add(new AdminBean("嗯嗯", "共享来源：大BOSS", 12));
        mDatas.add(new AdminBean("哦哦", "共享来源：大BOSS", 7));
        mDatas.add(new AdminBean("额额", "共享来源：大BOSS", 10));
        mDatas.add(new AdminBean("嘿嘿", "共享来源：大BOSS", 8));

        adapter = new ShareAdapter(getActivity(), mDatas);
        // Makes the list visible explicitly before attaching the adapter.
        lsv.setVisibility(View.VISIBLE);
        lsv.setAdapter(adapter);
    }
}
