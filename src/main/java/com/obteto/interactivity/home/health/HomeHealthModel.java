/*
 * Base view model for one home health card. Observable fields hold everything the card layout
 * shows, and subclasses fill them by calling initData with a title, an icon and a percentage.
 * initData also reads the background, progress colour and number colour through getters that
 * subclasses override to change the look. The heart-rate and blood fields start at placeholder
 * values until a subclass sets them.
 */
package com.obteto.interactivity.home.health;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

public class HomeHealthModel extends BaseViewModel {
    public ObservableBoolean isHeartRate = new ObservableBoolean(false);
    public ObservableBoolean isBlood = new ObservableBoolean(false);
    public final ObservableDouble mMood = new ObservableDouble();
    public final ObservableInt mHeartRate = new ObservableInt(0);
    public final ObservableField<String> mHeartRateTime = new ObservableField<>("--:--");
    public final ObservableField<String> mBlood = new ObservableField<>("0/0");
    public final ObservableField<String> mBloodTime = new ObservableField<>("--:--");

    public ObservableField<String> mValue = new ObservableField<>();
    public ObservableField<String> mTitle = new ObservableField<>();
    public ObservableInt mIconRes = new ObservableInt( R.mipmap.icon_steps);
    public ObservableField<String> mProgressText = new ObservableField<>();
    public ObservableInt mProgressWidth = new ObservableInt();
    public ObservableField<Drawable> mTopRes = new ObservableField<>();
    public ObservableInt mProgressColorRes = new ObservableInt();
    public ObservableInt mNumColorRes = new ObservableInt();


    public HomeHealthModel(Context context) {
        super(context);
    }


    public void initData(String title, int iconRes, int progress) {
        mTitle.set(title);
        // The same progress value feeds both the text and mProgressWidth, so 75 gives "75%". The
        // value is not capped here, so 150 stays 150.
        mProgressText.set(progress + "%");
        mProgressWidth.set(progress);
        mIconRes.set(iconRes);
        notifyPropertyChanged(BR.visitor);
        // Resources are resolved through the getters on every call, so subclass overrides of
        // getTopRes, getProgressColorRes and getNumColorRes apply to every initData call.
        mTopRes.set((mContext.getResources().getDrawable(getTopRes())));
        mProgressColorRes.set(mContext.getResources().getColor(getProgressColorRes()));
        mNumColorRes.set((mContext.getResources().getColor(getNumColorRes())));
    }

    @Bindable
    public boolean isVisitor() {
        // Asked fresh from the login service on each read, so the screen only changes after
        // notifyPropertyChanged(BR.visitor).
        return BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }

    protected int getTopRes() {
        return R.drawable.shape_home_health_step_bg;
    }

    /**
     * The base card has no numeric value; the step model overrides this, and the adapter passes
     * the result on step clicks.
     */
    public int getValue() {
        return 0;
    }

    protected int getProgressTextRes() {
        return R.string.home_after_login_setting_goals;
    }
    public int getProgressColorRes() {
        return R.color.color_text_prominent;
    }

    public int getNumColorRes() {
        return R.color.home_health_step_title;
    }

}
