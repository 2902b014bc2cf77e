/*
 * Shows the blood pressure screen. onCreate inflates the layout, fills the annotated view fields
 * through ButterKnife, and then sets up the toolbar and the list, in that order because both setup
 * methods use the bound fields. The toolbar's add icon opens HistoryDataActivity. The list is a
 * RecyclerView on a vlayout VirtualLayoutManager with one linear helper for six positions, and
 * BloodPressureAdapter is given that same manager.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.NoScrollSeekBar;

import java.util.LinkedList;
import java.util.List;

import pmpd.lenovo.adapter.BloodPressureAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.BloodPressureContract;

public class BloodPressureActivity extends
        BaseMvpActivity<BloodPressureContract.BloodPressurePresenter> implements BloodPressureContract.BloodPressureView {

    /**
     * Each annotated field is null until ButterKnife.bind finds the view with the matching id in
     * the content layout.
     */
    @BindView(pmpd.lenovo.R.id.act_blood_press_toolbar)
    SmartToolbar mActBloodPressToolbar;
    @BindView(pmpd.lenovo.R.id.act_blood_press_seek)
    NoScrollSeekBar mActBloodPressSeek;
    @BindView(pmpd.lenovo.R.id.act_blood_press_time)
    TextView mActBloodPressTime;
    @BindView(pmpd.lenovo.R.id.act_blood_press_value)
    TextView mActBloodPressValue;
    @BindView(pmpd.lenovo.R.id.act_blood_press_result)
    TextView mActBloodPressResult;
    @BindView(pmpd.lenovo.R.id.act_blood_press_more)
    ImageView mActBloodPressMore;
    @BindView(pmpd.lenovo.R.id.act_blood_press_recycler)
    RecyclerView mActBloodPressRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pmpd.lenovo.R.layout.activity_blood_pressure);
        // Must follow setContentView because binding searches the inflated layout for the ids, and
        // must precede the two init methods, which would otherwise use null fields.
        ButterKnife.bind(this);

        initToolBar();
        initLayoutManager();
    }

    @Override
    protected BloodPressureContract.BloodPressurePresenter createPresenter() {
        return new BloodPressureContract.BloodPressurePresenter();
    }

    private void initToolBar(){
        // Inflated with a null parent, so the root's own layout params are dropped and the toolbar
        // decides how the view is placed.
        View backView=LayoutInflater.from(this).inflate(pmpd.lenovo.R.layout.back_layout,null,false);
        mActBloodPressToolbar.addBackView(backView);

        View rightView=LayoutInflater.from(this).inflate(pmpd.lenovo.R.layout.toolbar_right_layout,null,false);
        // The shared right-side layout holds calendar, share and add icons, and this screen keeps
        // only the add icon visible.
        rightView.findViewById(pmpd.lenovo.R.id.toolbar_calendar_img).setVisibility(View.GONE);
        rightView.findViewById(pmpd.lenovo.R.id.toolbar_share_img).setVisibility(View.GONE);
        mActBloodPressToolbar.addRightView(rightView);
        mActBloodPressToolbar.setTittle(getResources().getString(pmpd.lenovo.R.string.blood_pressure));

        rightView.findViewById(pmpd.lenovo.R.id.toolbar_add_img).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add icon leads to the history list screen rather than to an add form.
                toActivity(HistoryDataActivity.class);
            }
        });
    }

    /**
     * The manager is attached before the helpers are set, and the adapter is built with this same
     * instance so both agree on the position layout.
     */
    private void initLayoutManager(){
        final VirtualLayoutManager layoutManager=new VirtualLayoutManager(this);
        mActBloodPressRecycler.setLayoutManager(layoutManager);
        List<LayoutHelper> helpers=new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper=new LinearLayoutHelper();
        // Limits this helper to positions 0 through 5, the only range any helper in the list
        // covers.
        linearLayoutHelper.setItemCount(6);
        helpers.add(linearLayoutHelper);

        layoutManager.setLayoutHelpers(helpers);
        BloodPressureAdapter adapter=new BloodPressureAdapter(layoutManager);
        mActBloodPressRecycler.setAdapter(adapter);
    }
}
