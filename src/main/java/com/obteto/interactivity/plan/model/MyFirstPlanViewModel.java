/*
 * Loads one plan list's plans into the lists and counters inherited from TodayPlanViewModel, so
 * they get the same done filter and done and overdue counts as today's plans.
 */
package com.obteto.interactivity.plan.model;

import android.content.Context;

import com.obteto.business.BusinessHelper;

import io.reactivex.functions.Consumer;

/**
 * View model of a plan list screen: the plans of one list, with the same counts and filter as
 * today's plans.
 */
public class MyFirstPlanViewModel extends TodayPlanViewModel {
    public MyFirstPlanViewModel(Context context) {
        super(context);
    }

    /**
     * Asks for at most PAGE_SIZE plans of the list and replaces completeItemDataLists with them,
     * so repeated calls never pile up rows; on failure only mErrorMsg changes and the shown list
     * stays as it was.
     */
    public void reqPlans(long planListId) {
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .reqPlans(planListId, PAGE_SIZE)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        completeItemDataLists.clear();
                        completeItemDataLists.addAll(parse(s));
                        showDataFilter(completeItemDataLists, 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mErrorMsg.set(throwable.getMessage());
                    }
                }));
    }
}
