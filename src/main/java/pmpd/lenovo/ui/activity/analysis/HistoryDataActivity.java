/*
 * Shows the history list screen. onCreate sets the layout, binds the toolbar and RecyclerView
 * through ButterKnife, and then sets up the toolbar and the list. The list runs on a vlayout
 * VirtualLayoutManager split into a linear block, one sticky item and a second linear block, and
 * HistoryDataAdapter is built with that same manager. Unlike the other analysis screens it extends
 * AppCompatActivity directly and has no presenter.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.LinkedList;
import java.util.List;

import pmpd.lenovo.adapter.HistoryDataAdapter;

public class HistoryDataActivity extends AppCompatActivity {

    @BindView(pmpd.lenovo.R.id.act_history_data_toolbar)
    SmartToolbar mActHistoryDataToolbar;
    @BindView(pmpd.lenovo.R.id.act_history_data_recycle)
    RecyclerView mActHistoryDataRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pmpd.lenovo.R.layout.activity_history_data);

        // Comes after setContentView and before both init methods, since those methods read the
        // bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initLayoutManager();
    }

    private void initToolBar(){
        mActHistoryDataToolbar.setTittle("历史记录");
        View backView=View.inflate(this,pmpd.lenovo.R.layout.back_layout,null);
        mActHistoryDataToolbar.addBackView(backView);

        View rightView=View.inflate(this,pmpd.lenovo.R.layout.toolbar_right_layout,null);
        // Of the three icons in the shared right layout, only the add icon stays visible.
        rightView.findViewById(pmpd.lenovo.R.id.toolbar_calendar_img).setVisibility(View.GONE);
        rightView.findViewById(pmpd.lenovo.R.id.toolbar_share_img).setVisibility(View.GONE);
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        rightView.findViewById(pmpd.lenovo.R.id.toolbar_add_img).setOnClickListener(listener);
        mActHistoryDataToolbar.addRightView(rightView);
    }

    private void initLayoutManager(){
        // Attached to the RecyclerView before its helpers are assigned, and the adapter receives
        // this same instance.
        VirtualLayoutManager layoutManager=new VirtualLayoutManager(this);
        mActHistoryDataRecycle.setLayoutManager(layoutManager);

        ScrollFixLayoutHelper scrollHelper=new ScrollFixLayoutHelper(2,100,100);
        // Keeps its single item pinned at the edge of the list while the rest scrolls past.
        StickyLayoutHelper stickyHelper=new StickyLayoutHelper();
        LinearLayoutHelper linearHelper=new LinearLayoutHelper();
        stickyHelper.setItemCount(1);
        linearHelper.setItemCount(20);
        // The list order sets the position ranges. The first helper takes positions 0 to 19, the
        // sticky helper takes position 20 and a second linear helper takes 21 to 40.
        List<LayoutHelper> list=new LinkedList<>();
        list.add(linearHelper);
        list.add(stickyHelper);
        LinearLayoutHelper secondLinearHelper=new LinearLayoutHelper();
        // Copies the first block's count, so both linear blocks stay the same length and a change
        // to the first count changes both.
        secondLinearHelper.setItemCount(linearHelper.getItemCount());
        list.add(secondLinearHelper);
        layoutManager.setLayoutHelpers(list);

        // The adapter is tied to the manager whose helpers cover 41 positions: 20, then 1, then
        // 20.
        HistoryDataAdapter adapter=new HistoryDataAdapter(layoutManager);
        mActHistoryDataRecycle.setAdapter(adapter);
    }
}
