/*
 * Shows a list of apps whose notifications can be forwarded, lets the user tick each one, and
 * keeps each choice as a boolean in SPUtils under a package-name key string. onCreate binds the
 * views, builds the toolbar, wraps mNotifyBeen in an AppAdapter, then fills that same list and
 * restores each row's flag from the keys that save() writes. The activity and the adapter share
 * one list instance, so every change to its contents must be followed by an adapter notify call.
 * Tapping the toolbar confirm view saves every row, sets result code 2 and finishes.
 */
package pmpd.lenovo.ui.activity.device.notify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.AppAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AppBean;
import pmpd.lenovo.presenter.notify.AppContract;
import com.obteto.interactivity.device.notify.NotifyPermission;
import pmpd.lenovo.utils.SPUtils;

/**
 * Acts as the MVP view for AppContract, takes row toggles from AppAdapter through onSelect, and
 * handles toolbar clicks through onClick.
 */
public class AppActivity extends BaseMvpActivity<AppContract.AppPresenter> implements AppContract.AppView, AppAdapter.OnSelectListener,View.OnClickListener {

    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.notify_recycler_view)
    RecyclerView mRecyclerView;
    private AppAdapter mAdapter;
    /**
     * Tags stored in each AppBean; rows are found and saved by tag, not by list position, so these
     * values must stay distinct.
     */
    private static final int  ALL = 0;
    private static final int  QQ = 1;
    private static final int  WX = 2;
    private static final int  WB = 3;
    private static final int  EMAIL = 4;
    private static final int  ALIPAY = 5;
    private static final int  TODAY = 6;
    private static final int  TENCENT_WB = 7;
    private static final int  SKYPE = 8;
    private static final int  TWITTER = 9;
    private static final int  FACKBOOK = 16;
    private static final int  LINE = 17;
    private static final int  WHAT_APP = 18;
    /**
     * Handed to the adapter as the same instance, so refills clear and add to it rather than
     * replacing it.
     */
    private List<AppBean> mNotifyBeen = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // Binding must come first because the init methods below use mSmartToolbar and
        // mRecyclerView.
        ButterKnife.bind(this);
        initToolbar();
        initViews();
        // Runs after initViews because it calls mAdapter, which is still null before that.
        initListeners();
        // Rows are added after the adapter is set but before the first layout pass, so they show
        // without a notify call.
        initData();
        requestPermission();
    }

    /**
     * Only when NotifyPermission reports access as disabled does it ask NotifyPermission to open
     * notification access.
     */
    private void requestPermission() {
        if(!NotifyPermission.isEnabled(this)){
            NotifyPermission.openNotificationAccess(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        mAdapter = new AppAdapter(this,mNotifyBeen);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.device_notify_app_message));
        // Inflated with a null parent because the toolbar adds the view itself.
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state,null));
        View view =  LayoutInflater.from(this).inflate(R.layout.toolbar_right_confirm,null);
        // Routes the confirm tap to onClick, which saves and closes.
        view.findViewById(R.id.right_confirm_layout).setOnClickListener(this);
        mSmartToolbar.addRightView(view);
    }

    private void initListeners() {
        mAdapter.setOnSelectListener(this);
    }

    //初始化需要显示的提示信息
    private void initData() {
        // Clearing first keeps a repeat call from adding the rows twice.
        mNotifyBeen.clear();
        mNotifyBeen.add(new AppBean(true));
        // The ALL row has icon 0; toggling it in onSelect copies its state to every row.
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app),0,ALL));
        mNotifyBeen.add(new AppBean(true));
        mNotifyBeen.add(new AppBean(getResources().getString(R.string.device_notify_app_qq),R.drawable.app_icon_qq_default,QQ));
        mNotifyBeen.add(new AppBean(getResources().getString(R.string.device_notify_app_wechat),R.drawable.app_icon_wechat_default,WX));
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app_tencent_weibo),R.drawable.app_icon_tencentweibo_default,TENCENT_WB));
        mNotifyBeen.add(new AppBean(getResources().getString(R.string.device_notify_app_weibo),R.drawable.app_icon_webo_default,WB));
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app_skype),R.drawable.app_icon_skype_default,SKYPE));
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app_facebook),R.drawable.app_icon_facebook_default,FACKBOOK));
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app_twitter),R.drawable.app_icon_twitter_default,TWITTER));
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app_what_app),R.drawable.app_icon_whatsapp_default,WHAT_APP));
        mNotifyBeen.add(new AppBean(getString(R.string.device_notify_app_line),R.drawable.app_icon_line_default,LINE));
        // Each key must match the one save() writes for the same tag; a missing key reads as
        // false, so nothing is ticked on first use.
        getNotifyBean(QQ).setSelect(SPUtils.getBoolean(this,"com.tencent.mobileqq",false));
        getNotifyBean(WX).setSelect(SPUtils.getBoolean(this,"com.tencent.mm",false));
        getNotifyBean(TENCENT_WB).setSelect(SPUtils.getBoolean(this,"com.tencent.WBlog",false));
        getNotifyBean(WB).setSelect(SPUtils.getBoolean(this,"com.sina.weibo",false));
        getNotifyBean(SKYPE).setSelect(SPUtils.getBoolean(this,"com.skype.rover&com.skype.android.access",false));
        getNotifyBean(TWITTER).setSelect(SPUtils.getBoolean(this,"com.twitter.android",false));
        getNotifyBean(FACKBOOK).setSelect(SPUtils.getBoolean(this,"com.facebook.katana&com.facebook.orca",false));
        getNotifyBean(WHAT_APP).setSelect(SPUtils.getBoolean(this,"com.whatsapp",false));
        getNotifyBean(LINE).setSelect(SPUtils.getBoolean(this,"jp.naver.line.android",false));
    }

    /**
     * Linear scan that returns the first bean with the given tag. If no row has that tag, it
     * returns a new AppBean(true) that is not in the list. Setting a flag on that bean is then
     * silently lost. For example, getNotifyBean(EMAIL) returns such a detached bean.
     */
    private AppBean getNotifyBean(int tag) {
        AppBean notifyBean = new AppBean(true);
        for (AppBean bean : mNotifyBeen){
            if(bean.getmTag()==tag){
                notifyBean = bean;
                break;
            }
        }
        return notifyBean;
    }

    @Override
    protected AppContract.AppPresenter createPresenter() {
        return new AppContract.AppPresenter();
    }

    @Override
    public void refreshNotify(List<AppBean> list) {
        mNotifyBeen.clear();
        mNotifyBeen.addAll(list);
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelect(boolean select, int position) {
        AppBean appBean = mNotifyBeen.get(position);
        appBean.setSelect(select);
        switch (appBean.getmTag()){
            case ALL: //当前为所有应用
                changeAllStatus(select);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    //全部应用选中或取消时,同步所有条目的状态
    private void changeAllStatus(boolean select) {
        for (AppBean bean : mNotifyBeen){
            bean.setSelect(select);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right_confirm_layout:
                save();
                setResult(2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Writes each row's current flag under the key for its tag, using the application context.
     * Rows whose tag has no case here, such as ALL, are not stored. The Skype and Facebook keys
     * join two package names with '&' into a single key, so one flag covers both names. These keys
     * must stay identical to the ones initData reads.
     */
    private void save() {
        for(AppBean appBean: mNotifyBeen){
            switch (appBean.getmTag()){
                case QQ:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.tencent.mobileqq",appBean.isSelect());
                    break;
                case WX:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.tencent.mm",appBean.isSelect());
                    break;
                case WB:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.sina.weibo",appBean.isSelect());
                    break;
                case EMAIL:
                    SPUtils.putBoolean(SmartApplication.getContext(),"EMAIL",appBean.isSelect());
                    break;
                case ALIPAY:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.eg.android.AlipayGphone",appBean.isSelect());
                    break;
                case TODAY:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.ss.android.article.news",appBean.isSelect());
                    break;
                case TENCENT_WB:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.tencent.WBlog",appBean.isSelect());
                    break;
                case SKYPE:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.skype.rover&com.skype.android.access",appBean.isSelect());
                    break;
                case TWITTER:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.twitter.android",appBean.isSelect());
                    break;
                case FACKBOOK:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.facebook.katana&com.facebook.orca",appBean.isSelect());
                    break;
                case LINE:
                    SPUtils.putBoolean(SmartApplication.getContext(),"jp.naver.line.android",appBean.isSelect());
                    break;
                case WHAT_APP:
                    SPUtils.putBoolean(SmartApplication.getContext(),"com.whatsapp",appBean.isSelect());
                    break;
            }
        }

    }
}
