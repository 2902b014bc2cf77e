/*
 * Sends one night's sleep analysis to the server and reports the result back through observable
 * state. UploadSleepAnalysis reads every value from the given SleepAnalyseModel, adds the
 * signed-in user id, and subscribes to the sleep service's Single. A successful reply sets
 * success, and an error goes to showError from BaseViewModel.
 */
package com.obteto.interactivity.sleep.viewModel;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Sleep notebook: saves the night's diary and dream state with its analysis; success turns true
 * once the server has it.
 */
public class SleepNotebookViewModel extends BaseViewModel {
    public ObservableBoolean success = new ObservableBoolean();

    public SleepNotebookViewModel(Context context) {
        super(context);
    }

    /**
     * The model's getters are passed in a fixed order that must match the parameters of
     * setSleepAnalysis, so a change to either side has to keep them aligned. A null model throws
     * NullPointerException before any request is made.
     */
    public void UploadSleepAnalysis(SleepAnalyseModel sleepAnalyseModel) {
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService().setSleepAnalysis(
                BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                sleepAnalyseModel.getTime(),
                sleepAnalyseModel.getDeepTime(),
                sleepAnalyseModel.getPerTime(),
                sleepAnalyseModel.getShallowTime(),
                sleepAnalyseModel.getSleepTime(),
                sleepAnalyseModel.getWakeNum(),
                sleepAnalyseModel.getDreamState(),
                sleepAnalyseModel.getSleepDiary(),
                sleepAnalyseModel.getAnalyse(),
                sleepAnalyseModel.getBedtime(),
                sleepAnalyseModel.getWakeTime()).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply string is ignored. ObservableBoolean notifies only when its value
                // changes, so after the first success a second upload does not notify observers
                // again.
                success.set(true);
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        }));
    }
}
