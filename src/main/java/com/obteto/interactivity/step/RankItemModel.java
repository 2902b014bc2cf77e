/*
 * Holds the values one leaderboard page shows: step count, user name, medal count, how many users
 * share the user's step count, and an init flag. Each setter stores its value and then notifies
 * data binding through the matching BR id, so bound views refresh.
 */
package com.obteto.interactivity.step;

import android.content.Context;
import android.databinding.Bindable;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * One page of the step leaderboard (today, week or month), and the header of the screen.
 */
public class RankItemModel extends BaseViewModel {
    private int stepCount;
    private String userName;
    private boolean init;
    private int medalCount;
    private int somePerson;

    public RankItemModel(Context context) {
        super(context);
    }

    /**
     * Returned as a String so a layout can bind it directly as text. For example, 8520 becomes
     * "8520".
     */
    @Bindable
    public String getStepCount() {
        return String.valueOf(stepCount);
    }

    /**
     * The raw count, for callers that need to compare or do arithmetic.
     */
    public int getStepCountInt() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        notifyPropertyChanged(BR.stepCount);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public boolean getInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
        notifyPropertyChanged(BR.init);
    }

    @Bindable
    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
        notifyPropertyChanged(BR.medalCount);
    }

    /**
     * Formats the rank_same_people string resource with the count as its argument, using the
     * context held by BaseViewModel.
     */
    @Bindable
    public String getSomePerson() {
        return mContext.getString(R.string.rank_same_people, somePerson);
    }

    /** same: how many users walked as many steps as the user. */
    public void setSomePerson(int somePerson) {
        this.somePerson = somePerson;
        notifyPropertyChanged(BR.somePerson);
    }
}
