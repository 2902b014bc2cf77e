/*
 * Lets the user pick one label from a list loaded from an XML asset, which is chosen by the
 * "title" intent extra, and returns the picked label's name as the activity result. Item clicks
 * from the adapter move a single selected status between rows. The adapter's "add" click shows the
 * custom-label input and opens the keyboard. A keyboard listener records whether the keyboard is
 * showing, and hiding the keyboard also hides the input. The confirm button returns a result only
 * when the keyboard is hidden and a label has been picked.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.LableAdapter;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.bean.LableBean;
import pmpd.lenovo.utils.XmlUtils;

/**
 * 电话、email、地址、生日、URL、即时消息标签
 */

public class LableActivity extends BaseActivity {
    //标签
    private List<LableBean> mList;
    //适配器
    private LableAdapter mAdapter;
    @BindView(R.id.lable_rc)
    protected RecyclerView mRc;//内容
    @BindView(R.id.lable_toolbar)
    protected SmartToolbar mToolbar;
    @BindView(R.id.lable_edit_addLable)
    protected EditText mEditAddLable;
    //默认标识符
    private String mDefaultLable = "";
    //默认标签position
    private int mDafaultLablePosition = -1;
    //标识符title
    private String mTitle = "";
    //输入状态
    private int mBtnStatus = -1;//-1不可编辑  1可编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable);
        ButterKnife.bind(this);
        // The title labels the toolbar and also selects the asset in initData. A title that
        // matches no case leaves only the custom entry in the list. A missing extra makes the
        // switch throw, and the catch leaves the list empty.
        mTitle = getIntent().getStringExtra("title");
        // Must come after bind, since initView and initData use the bound views; initView reads
        // mTitle, so it must also come after the title is read.
        initListener();
        initView();
        initData();
    }

    private void initListener() {
        KeyboardChangeListener softKeyboardStateHelper = new KeyboardChangeListener(this);
        softKeyboardStateHelper.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                //隐藏软键盘后不可编辑
                if (isShow) {
                    mBtnStatus = 1;
                } else{
                    mBtnStatus = -1;
                    // Hiding the keyboard also hides the input, so the input is never left visible
                    // without a keyboard.
                    hintAddLableEditText();
                }
            }
        });
    }

    private void initView() {
        mToolbar.setTittle(mTitle);
        mToolbar.addBackView(inflate(R.layout.toolbar_left_tv_cancel));
        View view = inflate(R.layout.toolbar_right_tv_define);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the keyboard open, or before any label is picked, a tap closes the screen
                // without setting a result. Either way finish runs.
                if (mBtnStatus == -1 && mDafaultLablePosition != -1){
                    Intent intent = new Intent();
                    LableBean lableBean = mList.get(mDafaultLablePosition);
                    Bundle bundle = new Bundle();
                    bundle.putString("name",lableBean.getName());
                    intent.putExtras(bundle);
                    saveData();
                    setResult(RESULT_OK, intent);
                }
               finish();

            }
        });
        mToolbar.addRightView(view);
    }

    private void saveData() {

    }

    private void initData() {
        mList = new ArrayList<>();
        try {
            // Strings are matched with equals, so the title must match one of these literals
            // exactly.
            switch (mTitle) {
                case "电话标签":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_phone.xml");
                    break;
                case "生日标签":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_birthday.xml");
                    break;
                case "即时消息标签":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_msg.xml");
                    break;
                case "添加字段":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_addparam.xml");
                    break;
                case "网址标签":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_url.xml");
                    break;
                case "邮箱标签":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_email.xml");
                    break;
                case "地址标签":
                    mList = XmlUtils.xmlSax(this, "assets/xml_lable_address.xml");
                    break;
            }
            //区分列表标签的的最后一个标签为自定义标签
            LableBean lableBean = new LableBean();
            // Type 1 marks the trailing custom-label entry. It is appended for every title, but if
            // parsing throws, the catch skips the append.
            lableBean.setType(1);
            mList.add(lableBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter gets the same list instance, so status changes made on mList appear after
        // notifyDataSetChanged.
        mAdapter = new LableAdapter(this, mList);
        mAdapter.setOnItemClickListener(new LableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //上次点击的标签恢复默认
                if (mDafaultLablePosition != -1) {
                    // Clearing the old row first keeps at most one row at status 1. Example: tap
                    // row 2, then row 5; row 2 goes back to 0, row 5 becomes 1, and the position
                    // becomes 5. Tapping the same row twice clears it and sets it again, so it
                    // stays picked.
                    mList.get(mDafaultLablePosition).setStatus(0);
                }
                //当前点击position的item改变status
                mList.get(position).setStatus(1);
                //保存当前标签position，以方便下次点击
                mDafaultLablePosition = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnAddClickListener(new LableAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View view, int position) {
                //焦点和键盘
                showAddLableEditText();
            }
        });
        mRc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRc.setAdapter(mAdapter);

    }


    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 显示自定义标签输入框,键盘和焦点
     */
    private void showAddLableEditText() {
        mEditAddLable.setVisibility(View.VISIBLE);
        // 设置可获得焦点
        mEditAddLable.setFocusable(true);
        mEditAddLable.setFocusableInTouchMode(true);
        // 请求获得焦点
        mEditAddLable.requestFocus();
        //弹出软键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state; once the keyboard shows, the listener
        // sets mBtnStatus to 1.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * 隐藏自定义标签输入框
     */
    private void hintAddLableEditText() {
        // GONE also removes the input from layout. Turning off focusability stops it from taking
        // focus while hidden, and showAddLableEditText turns focusability back on before
        // requesting focus.
        mEditAddLable.setVisibility(View.GONE);
        // 设置不可获得焦点
        mEditAddLable.setFocusable(false);
        mEditAddLable.setFocusableInTouchMode(false);

    }

}
