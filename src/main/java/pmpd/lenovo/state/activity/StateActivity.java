/*
 * Shows a state screen: a toolbar, then a list of suggestion rows whose header holds a circle
 * view, a help icon and a tab strip of names. The names and suggestions are filled in place, not
 * loaded. The selected tab gets an underline and a highlight colour and every other tab is greyed.
 * When no names exist, a top divider line shows instead of the tab strip.
 */
package pmpd.lenovo.state.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.StateCircleAllView;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.StateContract;
import pmpd.lenovo.state.activity.adapter.StateAdapter;

public class StateActivity extends BaseMvpActivity<StateContract.StatePresenter> {
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.lv_state)
    ListView lvState;

    /**
     * Found in the inflated header view rather than bound, because the header is not part of the
     * activity layout.
     */
    TabLayout tl;

    List<String> names = new ArrayList<>();
    private List<String> suggestions = new ArrayList<>();
    private View toolBarLeftView;
    private View toolBarRightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        // Binding must follow setContentView and come before initToolBar and initHeaderView, which
        // use the bound toolbar and list.
        ButterKnife.bind(this);
        initToolBar();
        initHeaderView();
    }

    private StateCircleAllView sca;
    private ImageView ivHelp;

    private void initHeaderView() {
        suggestions.add("早上中强度的锻炼，可以使上午的工作效率更高");
        suggestions.add("早上中强度的锻炼，可以使上午的工作效率更高");
        suggestions.add("早上中强度的锻炼，可以使上午的工作效率更高");
        suggestions.add("早上中强度的锻炼，可以使上午的工作效率更高");
        suggestions.add("早上中强度的锻炼，可以使上午的工作效率更高");
        suggestions.add("早上中强度的锻炼，可以使上午的工作效率更高");
        lvState.setAdapter(new StateAdapter(StateActivity.this, suggestions));

        View headerView = View.inflate(this, R.layout.item_layout_heard_state, null);
        View lineTop = headerView.findViewById(R.id.line_top);
        sca = headerView.findViewById(R.id.scav);
        // tl has to be assigned before initTab, which adds tabs to it.
        tl = headerView.findViewById(R.id.tl);
        ivHelp = headerView.findViewById(R.id.iv_help);
        initTab();

        //测试
        if (names.size() == 0) {
            lineTop.setVisibility(View.VISIBLE);
            tl.setVisibility(View.GONE);
        } else {
            lineTop.setVisibility(View.GONE);
            tl.setVisibility(View.VISIBLE);
        }
        // The circle view gets a fixed value.
        sca.setData(34);
        lvState.addHeaderView(headerView);
    }

    private void initToolBar() {
        // The guard inflates and adds the toolbar views only once, while the title is set on every
        // call.
        if (toolBarLeftView == null || toolBarRightView == null) {
            //1.右上角
            toolBarRightView = View.inflate(this, R.layout.item_toolbar_right_state, null);
            toolbar.addRightView(toolBarRightView);
            //2.左上角
            toolBarLeftView = View.inflate(this, R.layout.item_toolbar_left_state, null);
            toolbar.addBackView(toolBarLeftView);
        }
        toolbar.setTittle("状态");
    }

    @Override
    protected StateContract.StatePresenter createPresenter() {
        return new StateContract.StatePresenter();
    }

    private void initTab() {
        names.add("张三");
        names.add("王五");
        names.add("赵六");
        names.add("我自己");
        names.add("孙七");
        names.add("钱八");
        names.add("张三");
        names.add("王五");
        names.add("赵六");
        names.add("张三");
        names.add("王五");
        names.add("赵六");

        for (int i = 0; i < names.size(); i++) {
            View view = View.inflate(this, R.layout.item_tab_content_view_state, null);
            TextView tv = view.findViewById(R.id.tv);
            String text = names.get(i);
            tv.setText(text);
            // The tab whose text matches the self label is added already selected and highlighted;
            // the rest are added grey.
            if ("我自己".equals(text)) {
                tv.setTextColor(Color.parseColor("#4775D7"));
                tl.addTab(tl.newTab().setCustomView(view), true);
            } else {
                tv.setTextColor(Color.parseColor("#999999"));
                tl.addTab(tl.newTab().setCustomView(view));
            }
        }
        // The listener is attached only after the tabs are added, so the first selected tab's
        // underline is set by hand here.
        tl.getTabAt(tl.getSelectedTabPosition()).getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Every tab is restyled on each selection, so the unselected and reselected
                // callbacks need no work.
                for (int i = 0; i < tl.getTabCount(); i++) {
                    View line = tl.getTabAt(i).getCustomView().findViewById(R.id.line);
                    TextView tv = tl.getTabAt(i).getCustomView().findViewById(R.id.tv);
                    if (position == i) {
                        line.setVisibility(View.VISIBLE);
                        tv.setTextColor(Color.parseColor("#4775D7"));
                    } else {
                        // INVISIBLE rather than GONE keeps each underline's space, so tab heights
                        // stay the same.
                        line.setVisibility(View.INVISIBLE);
                        tv.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
