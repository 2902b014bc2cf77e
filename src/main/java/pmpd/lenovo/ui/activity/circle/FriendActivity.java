/*
 * Lets the user pick friends from a sorted, searchable list and returns the picked names to the
 * caller. initView builds six sample friends, gives each a sort letter, sorts them with
 * NameComparator and hands them to FriendSortAdapter. initLinester then wires a search box that
 * swaps the adapter's list and a letter sidebar that scrolls to a section. The confirm button
 * reads the check flags on friendList and finishes with the names as a result, or shows a toast
 * when none is checked.
 */
package pmpd.lenovo.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.plan.adapter.FriendSortAdapter;
import pmpd.lenovo.plan.adapter.NameComparator;
import pmpd.lenovo.plan.bean.FriendBean;
import pmpd.lenovo.ui.activity.login.countrycode.CharacterParserUtil;
import pmpd.lenovo.ui.activity.login.countrycode.GetCountryNameSort;
import pmpd.lenovo.ui.activity.login.countrycode.SideBar;

/**
 * 我的好友
 */
public class FriendActivity extends BaseActivity {

    @BindView(R.id.country_toolbar)
    SmartToolbar mToolbar;
    @BindView(R.id.country_lv_list)
    ListView mListView;
    @BindView(R.id.country_sidebar)
    SideBar mSlideBar;
    @BindView(R.id.country_et_search)
    EditText mSearch;
    private FriendSortAdapter adapter;
    private CharacterParserUtil characterParserUtil;//汉字转拼音类
    private List<FriendBean> friendList; //数据
    private GetCountryNameSort countryChangeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        ButterKnife.bind(this);
        initToolBar();
        // initView must run before initLinester: both listeners call the adapter, and the search
        // listener also reads friendList and countryChangeUtil.
        initView();
        initLinester();
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        mToolbar.setTittle(getResources().getString(R.string.my_friend));
        View backView = inflate(R.layout.item_toolbar_text_state);
        View rightView = inflate(R.layout.item_toolbar_text_state);
        TextView tv = rightView.findViewById(R.id.tv);
        tv.setText(getString(R.string.confirm));
        mToolbar.addRightView(rightView);
        mToolbar.addBackView(backView);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names of checked friends are joined with 、 after each one, so picks A and B give
                // "A、B、", with the trailing separator kept.
                StringBuilder builder = new StringBuilder();
                for (FriendBean f : friendList)
                {
                    if (f.isCheck())
                    {
                        builder.append(f.getName());
                        builder.append("、");
                    }
                }
                // An empty builder means no friend was checked; the activity then stays open.
                if (TextUtils.isEmpty(builder))
                {
                    Toast.makeText(FriendActivity.this,"没有选中的好友",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent();
                    // The caller reads the joined names from the NAME extra after RESULT_OK.
                    intent.putExtra("NAME",builder.toString());
                    setResult(RESULT_OK,intent);
                    FriendActivity.this.finish();
                }
            }
        });
    }

    private void initLinester() {
        /**搜索框的内容变化监听*/
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a query of only spaces counts as empty and restores the full list.
                String searchText = mSearch.getText().toString().trim();
                if (searchText.equals("")) {

                }
                if (searchText.length() > 0) {
                    // Matches come from searchName over the full friendList, not over the list
                    // currently shown, so each change filters from scratch.
                    ArrayList<FriendBean> fileterList =
                            (ArrayList<FriendBean>) countryChangeUtil.searchName(searchText, friendList);
                    if (fileterList != null) {
                        for (FriendBean m : fileterList) {
                            Log.e("FriendActivity", m.toString());
                        }
                    }
                    adapter.updateListView(fileterList);
                } else {
                    adapter.updateListView(friendList);
                }
                // Jumps back to the top after every list change so the first entry is visible.
                mListView.setSelection(0);
            }
        });

        /**侧边字母导航条*/
        mSlideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no section
                // starts with it, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
    }

    private void initView() {
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        friendList = new ArrayList<>();
        String[] names = {"啊丰","啊布","黑豆","黄新","夏天","夏雨"};
        for (int i = 0 ; i < names.length ; i ++)
        {
            FriendBean bean = new FriendBean();
            bean.setName(names[i]);
            // The sort letter is first taken from the getSelling form of the name; if that yields
            // null, the raw name is tried instead.
            String countrySortKey = characterParserUtil.getSelling(names[i]);
            String pinying = countryChangeUtil.getSortLetterBySortKey(countrySortKey);
            if (pinying == null) {
                pinying = countryChangeUtil.getSortLetterBySortKey(names[i]);
            }
            bean.setPinying(pinying);
            friendList.add(bean);
        }
        // Sorting before the adapter is created means it receives the list already in
        // NameComparator order.
        Collections.sort(friendList, new NameComparator());
        adapter = new FriendSortAdapter(FriendActivity.this, friendList);
        mListView.setAdapter(adapter);
    }
}
