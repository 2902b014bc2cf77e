/*
 * Runs a step-by-step time-setting screen. Page 0 holds the main time input, and when the device
 * has small dials one further page follows for each dial. The bottom button moves forward a page
 * and the toolbar back button moves back. Each move tells the presenter which small dial to enter
 * and copies the main time into that page's delegate. Pressing the button on the last page sends
 * the main time through the presenter and finishes with a result, and a pair of guide dialogs
 * shows until the user confirms them once.
 */
package pmpd.lenovo.ui.activity.device.time;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.smartble.DeviceCompat;
import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.TimePagerAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.time.TimeContract;
import pmpd.lenovo.utils.SPUtils;

public class TimeActivity extends BaseMvpActivity<TimeContract.TimePresenter> implements MvpView, View.OnClickListener, ViewPager.OnPageChangeListener, TimeMainDelegate.OnChangeTextInputListener {

    private final static String TAG = "TimeActivity";

    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;
    @BindView(R.id.time_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.time_nest_tv)
    TextView mNestTv;

    private TimeMainDelegate mStartMainDelegate;

    private TimePagerAdapter mTimePagerAdapter;
    /**
     * Pager pages in order: index 0 is always mStartMainDelegate, followed by the small-dial
     * delegates. Its size decides which page counts as last in changeShow and checkoutFinish.
     */
    private List<ITimeDelegate> mList = new ArrayList<>();
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        // Views must be bound before the init steps. initLayout must run before initViews, which
        // hands mList to the adapter, and before initListeners, which uses mStartMainDelegate.
        ButterKnife.bind(this);
        initToolbar();
        initLayout();
        initViews();
        initListeners();

        // The guide dialogs keep appearing until the second dialog's button stores true under this
        // key.
        if (!SPUtils.getBoolean(this, "pointer_confirm", false)) {
            createDialog();
        }
    }

    private void createDialog() {
        // The next button replaces the first dialog with mDialog. The close button only hides it,
        // so the guide shows again on the next visit.
        showTwoBtnNoMsgDialog(R.layout.dialog_school_time_first, v -> {
            if (v.getId() == R.id.next_tv) {
                hideDialog();
                if (mDialog != null) {
                    mDialog.show();
                }
            } else {
                hideDialog();
            }
        }, R.id.next_tv, R.id.close_tv, true);

        // The second guide dialog is built here so that the first dialog's next handler can show
        // it later, pinned to the top of the window.
        mDialog = new Dialog(this, R.style.Theme_dialog);
        mDialog.setContentView(R.layout.dialog_school_time_third);
        mDialog.getWindow().setGravity(Gravity.TOP);
        mDialog.dismiss();
        TextView tv = (TextView) mDialog.findViewById(R.id.start_write_tv);
        tv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // 第一次进入学校计时页面要进行指引提示
                        SPUtils.putBoolean(TimeActivity.this, "pointer_confirm", true);
                    }
                });
    }

    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.device_school_time_title));
        View leftView = LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null);
        leftView.findViewById(R.id.back_layout).setOnClickListener(this);
        mSmartToolbar.addLeftView(leftView);

        View rightView = LayoutInflater.from(this).inflate(R.layout.toolbar_item_right, null);
        rightView.findViewById(R.id.item_right_layout).setOnClickListener(this);
        mSmartToolbar.addRightView(rightView);
    }

    private void initLayout() {
        mList.add(mStartMainDelegate = new TimeMainDelegate(this));

        // With no small dial the list stays at one page. Otherwise small pages are numbered 1 to
        // getSmallCount: a count of 3 gives four pages, at indexes 0 to 3.
        if (DeviceCompat.haveNoSmallClock()) {
            mNestTv.setText(getResources().getString(R.string.device_school_time_nest));
        } else {
            int count = DeviceCompat.getSmallCount();
            for (int i = 0; i < count; i++) {
                mList.add(new TimeSmallDelegate(this, i + 1));
            }
        }
        // With a one-page list this replaces the text set just above with the done string.
        changeShow(0);
    }

    private void initViews() {
        mTimePagerAdapter = new TimePagerAdapter(mList);

        mViewPager.setAdapter(mTimePagerAdapter);

        // Starts with the cancel-style background because the main input begins empty;
        // inputListener switches it later.
        mNestTv.setBackground(getResources().getDrawable(R.drawable.shape_button_cancel));
    }

    private void initListeners() {
        mViewPager.addOnPageChangeListener(this);

        mStartMainDelegate.setOnChangeTextInputListener(this);
    }

    @Override
    protected TimeContract.TimePresenter createPresenter() {
        return new TimeContract.TimePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(this);
    }

    @OnClick({R.id.time_nest_tv})
    protected void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.time_nest_tv:
                // Each case first asks checkoutFinish whether the next index is one past the last
                // page. If it is, the time is sent and the activity ends instead of moving on.
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        // Page 0 cannot move forward while the main input is empty.
                        if (!emptyEdit()) {
                            if (!checkoutFinish(1)) {
                                // 点击下一步的时候，定时器停止闪烁
                                mStartMainDelegate.cancelFocus();
                                changeShow(1);

                                // The first argument is fixed for each target page: 16 for page 1,
                                // 17 for page 2 and 15 for page 3, always paired with 4. The back
                                // handler repeats the same values.
                                presenter.intoSmall(16, 4);
                                mViewPager.setCurrentItem(1);
                                changeSmallStatus(mViewPager.getCurrentItem(), 16);
                            }
                        }
                        break;
                    case 1:
                        if (!checkoutFinish(2)) {
                            changeShow(2);

                            presenter.intoSmall(17, 4);
                            mViewPager.setCurrentItem(2);

                            changeSmallStatus(mViewPager.getCurrentItem(), 17);
                        }
                        break;
                    case 2:
                        if (!checkoutFinish(3)) {
                            changeShow(3);

                            presenter.intoSmall(15, 4);
                            mViewPager.setCurrentItem(3);
                            changeSmallStatus(mViewPager.getCurrentItem(), 15);
                        }
                        break;
                    case 3:
                        if (!checkoutFinish(4)) {
                            changeShow(4);
                            mViewPager.setCurrentItem(4);
                        }
                        break;
                    case 4:
                        // checkoutFinish(5) only ends the activity when the list has exactly five
                        // pages.
                        changeShow(5);
                        checkoutFinish(5);
                        break;
                }
                break;
        }
    }

    // 是否到最后一班，保存数据
    private boolean checkoutFinish(int pos) {
        // Returns true only when pos equals the page count, one past the last index. With four
        // pages, pressing the button on page 3 passes 4: the current date and main time go to
        // presenter.sendTime, result code 3 is set and the activity finishes.
        boolean x = false;

        if (pos == mList.size()) {
            Log.d(TAG, "new Data : " + new Date() + "  mStartMainDelegate.getTime() : " + mStartMainDelegate.getTime());

            presenter.sendTime(1, new Date(), mStartMainDelegate.getTime());

            setResult(3);
            finish();
            x = true;
        }

        return x;
    }

    private boolean emptyEdit() {
        return mStartMainDelegate.isEmptyEdit();
    }

    private void changeSmallStatus(int currentItem, int interval) {
        if (currentItem >= mList.size()) {
            return;
        }

        if (mList.get(currentItem) instanceof TimeSmallDelegate) {
            TimeSmallDelegate smallDelegate = (TimeSmallDelegate) mList.get(currentItem);
            // Copies the main delegate's time so the small-dial page starts from the value entered
            // on page 0.
            smallDelegate.setTime(mStartMainDelegate.getTime());

            // Intervals 16, 17 and 15 set the small position to 1; any other interval leaves it
            // unchanged.
            if (16 == interval) {
                if (3 == DeviceCompat.getSmallCount()) {
                    smallDelegate.setSmallPosition(1);
                } else {
                    smallDelegate.setSmallPosition(1);
                }
            } else if (17 == interval) {
                smallDelegate.setSmallPosition(1);
            } else if (15 == interval) {
                smallDelegate.setSmallPosition(1);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                // Back moves one page down and repeats the intoSmall value used when moving
                // forward to that page. Going from page 1 to page 0 only changes the label and the
                // page.
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        // On page 0 the screen closes after presenter.outTime, without calling
                        // sendTime.
                        presenter.outTime();
                        finish();
                        break;
                    case 1:
                        changeShow(0);
                        mViewPager.setCurrentItem(0);
                        break;
                    case 2:
                        changeShow(1);

                        presenter.intoSmall(16, 4);

                        mViewPager.setCurrentItem(1);
                        changeSmallStatus(mViewPager.getCurrentItem(), 16);
                        break;
                    case 3:
                        changeShow(2);

                        presenter.intoSmall(17, 4);

                        mViewPager.setCurrentItem(2);
                        changeSmallStatus(mViewPager.getCurrentItem(), 17);
                        break;
                    case 4:
                        changeShow(3);

                        presenter.intoSmall(15, 4);

                        mViewPager.setCurrentItem(3);
                        changeSmallStatus(mViewPager.getCurrentItem(), 15);
                        break;
                }
                break;
            case R.id.item_right_layout:
                toActivity(TimeGuideActivity.class);
                break;
        }
    }

    private void changeShow(int currentItem) {
        // The last index is size minus one, and at or past it the button shows the done string,
        // otherwise the nest string. With four pages, changeShow(3) shows done.
        if (currentItem >= (mList.size() - 1)) {
            mNestTv.setText(getString(R.string.device_school_time_done));
        } else {
            mNestTv.setText(getString(R.string.device_school_time_nest));
        }
    }

    @Override
    public void inputListener() {
        // Called by the main delegate when its input changes. The button uses the cancel-style
        // drawable while the input is empty and the blue selector otherwise.
        if (mStartMainDelegate.isEmptyEdit()) {
            mNestTv.setBackground(getResources().getDrawable(R.drawable.shape_button_cancel));
        } else {
            mNestTv.setBackground(getResources().getDrawable(R.drawable.selector_button_blue));
        }
    }
}
