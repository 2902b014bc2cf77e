/*
 * Shows UV readings as a stack of swipeable cards and lets the user request a new reading.
 * onCreate binds views and builds the toolbar. It then loads saved readings from DbManager for the
 * watch, the device UUID and the current date into mData, adding a zero placeholder if none come
 * back, and shows a tip dialog. The start button asks the presenter for a value and posts a
 * 15-second timeout. A value arriving in uv is stored, added as a card, animates the pointer and
 * resets the button, while the timeout only resets the button. UvCardCallBack gets the same list
 * and adapter and reports through remove.
 */
package pmpd.lenovo.ui.activity.device;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.smart.smartble.DeviceMessage;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.layoutManager.CardConfig;
import com.smart.smartui.layoutManager.OverLayCardLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.bean.UvDataBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.presenter.UvContract;
import pmpd.lenovo.utils.BigDecimalUtil;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.UvCardCallBack;

public class UVActivity extends BaseMvpActivity<UvContract.UvPresenter> implements UvContract.UvView, UvCardCallBack.RemoveCallBack, View.OnClickListener {
    @BindView(R.id.act_uv_toolbar)
    SmartToolbar mActUvToolbar;
    @BindView(R.id.act_uv_recycle_view)
    RecyclerView mActUvRecycleView;
    @BindView(R.id.act_uv_start_)
    TextView mActUvStart;
    /**
     * mRing and mPointer are reassigned on every onBindViewHolder, so they point at the most
     * recently bound card, and uv animates that card's pointer.
     */
    private ImageView mRing;
    private ImageView mPointer;
    private static final String TAG = "UVActivity";
    /**
     * Milliseconds that startGetUv waits for a reading before mRunnable resets the button.
     */
    private static final int TIME_OUT = 15000;
    private List<UvDataBean> mData = new ArrayList<>();
    private Handler mHandler = new Handler();
    private CommonAdapter<UvDataBean> mAdapter;
    /**
     * Cleared after the first bind of the last position, so the ring animation plays only once per
     * activity instance.
     */
    private boolean isFirst = true;

    /**
     * Posted by startGetUv and removed by stopGetUv and onDestroy, so it runs only when no reading
     * arrived within TIME_OUT.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            stopGetUv();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uv);
        ButterKnife.bind(this);
        initToolBar();
        initLayoutManager();
        showTip();
    }


    private void showTip() {
        // this is passed as the listener, so the dialog's cancel image reaches onClick at the
        // bottom of the class, which hides the dialog.
        showOneBtnDialog(R.layout.dialog_heart_tip_layout, R.string.device_uv_alarm_context, R.id.heart_tip_content_tv,
                this, R.id.heart_cancel_img);
        TextView title = (TextView) getDialogFactory().findViewById(R.id.heart_title_tv);
        title.setText(getString(R.string.device_uv_title));
        ImageView imageView = (ImageView) getDialogFactory().findViewById(R.id.heart_icon_img);
        imageView.setImageResource(R.drawable.uv_icon_uv);

    }

    @Override
    protected UvContract.UvPresenter createPresenter() {
        return new UvContract.UvPresenter();
    }

    private void initToolBar() {
        View backView = View.inflate(this, R.layout.back_layout, null);
        mActUvToolbar.addBackView(backView);
        mActUvToolbar.setTittle(getResources().getString(R.string.device_uv_title));
    }

    private void initLayoutManager() {
        final OverLayCardLayoutManager layoutManager = new OverLayCardLayoutManager();
        mActUvRecycleView.setLayoutManager(layoutManager);
        // Cleared before filling because the adapter and UvCardCallBack are handed this same list
        // instance and must see only the loaded rows.
        mData.clear();
        mData.addAll(DbManager.getInstance(this).
                getUvDateBeen(WatchHelper.ID, DeviceMessage.getInstance().getDeviceUUID(), new Date()));
        // Runs before the adapter is set, so the card stack starts with at least one item.
        dealEmptyData();
        mActUvRecycleView.setAdapter(mAdapter = new CommonAdapter<UvDataBean>(this, mData, R.layout.item_uv_card) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                mRing = (ImageView) holder.itemView.findViewById(R.id.item_uv_ring);
                mPointer = (ImageView) holder.itemView.findViewById(R.id.item_uv_pointer);
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
                AccelerateDecelerateInterpolator lin = new AccelerateDecelerateInterpolator();
                animation.setInterpolator(lin);
                // On the first bind of the last position, the ring spins and the pointer turns to
                // 0 degrees. Every other bind spins the pointer and turns it to value/15*360+180
                // degrees, the same formula that uv uses.
                if (position == mData.size() - 1 && isFirst) {
                    mRing.startAnimation(animation);
                    startAnimation(mPointer, 0);
                    isFirst = false;
                } else {
                    mPointer.startAnimation(animation);
                    startAnimation(mPointer, mData.get(position).getValue() / 15 * 360 + 180);
                }
            }

            @Override
            public void convert(ViewHolder viewHolder, UvDataBean uvDataBean) {
                viewHolder.setText(R.id.item_uv_value, "" + uvDataBean.getValue());
                // The stored time is an epoch-millisecond value, shown with the HH:mm pattern.
                viewHolder.setText(R.id.item_uv_time, DateHelper.getDateString12(new Date(uvDataBean.getTime()), "HH:mm"));
                viewHolder.setText(R.id.item_uv_result, dealUvTip(uvDataBean.getValue()));
            }
        });

        // Card settings are initialised with this context before the swipe callback is built and
        // attached.
        CardConfig.initConfig(this);
        ItemTouchHelper.Callback callback = new UvCardCallBack(mActUvRecycleView, mAdapter, mData, this);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mActUvRecycleView);
    }

    private void dealEmptyData() {
        // An empty result gets one placeholder with value 0 and the current time, so the stack is
        // never empty.
        if (mData.size() == 0) {
            UvDataBean uvDataBean = new UvDataBean();
            uvDataBean.setTime(System.currentTimeMillis());
            uvDataBean.setValue(0);
            mData.add(uvDataBean);
        }
    }

    private void startAnimation(View view, float degrees) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Rotation always starts at 0f, so each call turns the view from upright rather than from
        // its current angle, over 1500 ms.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, degrees);
        rotationAnimator.setDuration(1500);
        animatorSet.play(rotationAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }


    @OnClick({R.id.act_uv_start_})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.act_uv_start_:
                startGetUv();
                break;
        }
    }

    private void startGetUv() {
        mActUvStart.setText(getString(R.string.device_uv_checking));
        mActUvStart.setBackgroundResource(R.drawable.shape_button_cancel);
        // Unclickable while waiting, so a second request cannot start and post a second timeout.
        // stopGetUv re-enables it.
        mActUvStart.setClickable(false);
        presenter.getUv();
        mHandler.postDelayed(mRunnable, TIME_OUT);
    }

    private void stopGetUv() {
        mHandler.removeCallbacks(mRunnable);
        mActUvStart.setBackgroundResource(R.drawable.selector_button_blue);
        mActUvStart.setText(getString(R.string.device_uv_re_test));
        mActUvStart.setClickable(true);
    }

    @Override
    public void uv(float uv) {
        // The stored value is rounded by getScaleOne, while the description and the pointer angle
        // below use the raw uv.
        UvDataBean uvDataBean = new UvDataBean(BigDecimalUtil.getScaleOne(uv), new Date().getTime(), mData.size());
        DbManager.getInstance(this).insertUvDataBean(WatchHelper.ID, DeviceMessage.getInstance().getDeviceUUID(), uvDataBean);
        uvDataBean.setDescription(dealUvTip(uv));
        mData.add(uvDataBean);
        mAdapter.notifyDataSetChanged();
        // For example, a uv of 3 gives 3/15*360+180 = 252 degrees, and a uv of 7.5 gives 360
        // degrees.
        startAnimation(mPointer, uv / 15 * 360 + 180);
        // Also removes the pending timeout, so it cannot reset the button again later.
        stopGetUv();
    }

    public String dealUvTip(float value) {
        String tip;
        // The bands include their upper bound: up to 3 is low, above 3 up to 6 is middle, up to 9
        // is high, up to 12 is higher, and anything above 12 gets the top tip.
        if (value <= 3) {
            tip = getString(R.string.device_uv_tip_low);
        } else if (value <= 6) {
            tip = getString(R.string.device_uv_tip_middle);
        } else if (value <= 9) {
            tip = getString(R.string.device_uv_tip_high);
        } else if (value <= 12) {
            tip = getString(R.string.device_uv_tip_higher);
        } else {
            tip = getString(R.string.device_uv_tip_most_high);
        }
        return tip;
    }


    @Override
    public void remove(int position) {
        for (UvDataBean dateBean : mData) {
            Log.w(TAG, "run----------->" + dateBean.getValue());
        }
        // Refills from the database only when position 0 is reported with the list already empty,
        // and pads the list with a placeholder if the database has nothing.
        if (position == 0 && mData.size() == 0) {
            mData.addAll(DbManager.getInstance(this).
                    getUvDateBeen(WatchHelper.ID, DeviceMessage.getInstance().getDeviceUUID(), new Date()));
            dealEmptyData();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timeout so it cannot touch the button after the activity is
        // destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.heart_cancel_img:
                hideDialog();
                break;
        }

    }
}
