package com.obteto.interactivity.sleep.viewModel;

import android.content.Context;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;

/**
 * Mood test: today's mood value (-100 to 100) from the night's sleep and the user's birth date;
 * the test page reads it through the fragment.
 */
public class MoodTestViewModel extends BaseViewModel {
    public ObservableField<String> mRank = new ObservableField<>();

    public MoodTestViewModel(Context context) {
        super(context);
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService()
                .getMoodDataAnalysis(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserBirthday(), new Date())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mRank.set(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRank.set("0");
                    }
                }));
    }
}
