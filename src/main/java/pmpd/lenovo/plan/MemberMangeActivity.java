/*
 * Shows plan members in a five-column grid grouped under title rows, with touch gestures handled
 * by MemberItemTouchHelperCallback. initRv builds a fixed in-memory list of MemberBean entries
 * typed 1 for titles, 2 for members and 3 for the footer. It gives that list to MemberAdapter and
 * sets the span lookup so titles and the footer fill whole rows. The adapter calls back into
 * onItemDelete, which removes the entry from the same list the adapter displays and notifies it.
 */
package pmpd.lenovo.plan;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.plan.adapter.MemberAdapter;
import pmpd.lenovo.plan.bean.MemberBean;

public class MemberMangeActivity extends BaseActivity implements MemberAdapter.OnItemClickListener {



    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    TextView rightText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private MemberAdapter  adapter;
    /**
     * This list is shared by reference with the adapter, so removing from it here changes what the
     * adapter shows.
     */
    private List<MemberBean> mDatas;
    private boolean isFirstEdit ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membermange);
        ButterKnife.bind(this);
        initToolBar();
        initRv();
    }

    private void initToolBar() {
        View leftView = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(leftView);
        toolbar.setTittle(getString(R.string.mem_mana));

        View rightView = inflate(R.layout.item_toolbar_text_state);
        rightText = (TextView) rightView.findViewById(R.id.tv);
        rightText.setText(getString(R.string.edit));
        toolbar.addRightView(rightView);

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initRv() {
        // 创建 GridLayoutManager 实例＆配置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The lookup is installed before mDatas exists. This works because it runs only at layout
        // time, after the list is filled and the adapter is set.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // titles (type 1) and the footer (type 3) span the full row
                if (mDatas.get(position).getType() == 3 ||
                        mDatas.get(position).getType() == 1) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });

        // List order is display order: each title entry is followed by its members, and the footer
        // entry, with a null name, comes last.
        mDatas = new ArrayList<>();
        mDatas.add(new MemberBean(null, "发起人", 1));
        mDatas.add(new MemberBean(null, "张三丰", 2));
        mDatas.add(new MemberBean(null, "协助权限(仅可以完成计划任务)", 1));
        mDatas.add(new MemberBean(null, "赵小雨", 2));
        mDatas.add(new MemberBean(null, "助理", 2));
        mDatas.add(new MemberBean(null, "陈明远", 2));
        mDatas.add(new MemberBean(null, "李阿姨", 2));
        mDatas.add(new MemberBean(null, "周雪梅", 2));
        mDatas.add(new MemberBean(null, "等待确认", 1));
        mDatas.add(new MemberBean(null, "大王", 2));
        mDatas.add(new MemberBean(null, "老妈", 2));
        mDatas.add(new MemberBean(null, null, 3));

        adapter = new MemberAdapter(this, mDatas);
        recyclerView.setAdapter(adapter);

        // 创建 ItemTouchHelper 实例＆配置回调接口
        ItemTouchHelper.Callback callback = new MemberItemTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching the helper lets the callback receive the grid's touch gestures for these
        // items.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setmTouchHelper(itemTouchHelper);

        // The activity receives the adapter's item clicks and delete requests.
        adapter.setListener(this);
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onItemDelete(int position) {
        // notifyItemRemoved animates the removal, and the range change rebinds every later row so
        // the positions they hold are refreshed. For example, deleting position 4 from 12 entries
        // leaves 11 and rebinds 7 rows, positions 4 to 10.
        mDatas.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position,mDatas.size()-position);
    }

}
