/*
 * Loads today's plans, keeps every one in completeItemDataLists and rebuilds the shown list, the
 * done and overdue counts and the empty flag from it through showDataFilter. Each server call
 * (fetch, status change, delete) is added to the base class disposable and, on success, changes
 * completeItemDataLists and runs showDataFilter again, so that list stays the one source of what
 * the screen shows. Failures put the exception message in mErrorMsg. parse and toMillis are shared
 * with MyFirstPlanViewModel.
 */
package com.obteto.interactivity.plan.model;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.plan.AddPlanFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Today's plans from the server: completeItemDataLists holds every plan, itemDataList what the list
 * shows (without done plans unless PlanConstantModel.isShowAll), with the done and overdue counts.
 * Status 1 is done, 2 open.
 */
public class TodayPlanViewModel extends BaseViewModel {
    /**
     * A fetch for page n asks for n times this many plans in one request.
     */
    public static final int PAGE_SIZE = 20;
    public ObservableArrayList<PlanBoListModel> itemDataList = new ObservableArrayList<>();
    public ObservableArrayList<PlanBoListModel> completeItemDataLists = new ObservableArrayList<>();
    public ObservableInt completedNums = new ObservableInt();
    public ObservableInt overdueNums = new ObservableInt();
    /**
     * True when the server sent no plans at all, whatever the filter hides.
     */
    public ObservableBoolean isEmptyData = new ObservableBoolean();

    public TodayPlanViewModel(Context context) {
        super(context);
    }

    /**
     * Asks for the first page*PAGE_SIZE plans at once and replaces the whole list rather than
     * appending; page 2 asks for 40. With an adapter, fewer plans than asked (say 35 of 40) ends
     * load-more, otherwise it is marked complete so the next page can be asked for.
     */
    public void reqTodayPlan(final int page, final BaseQuickAdapter adapter) {
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .reqTodayPlans(page * PAGE_SIZE)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        List<PlanBoListModel> plans = parse(s);
                        completeItemDataLists.clear();
                        completeItemDataLists.addAll(plans);
                        showDataFilter(completeItemDataLists, page);
                        if (adapter != null) {
                            if (plans.size() < page * PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed load still completes the adapter's load-more, so the adapter
                        // can ask for more again.
                        mErrorMsg.set(throwable.getMessage());
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }
                }));
    }

    public void loadMore(BaseQuickAdapter adapter, int page) {
        reqTodayPlan(page, adapter);
    }

    /** Fills itemDataList from the given plans, leaving out the done ones unless all are shown. */
    public void showDataFilter(List<PlanBoListModel> source, int page) {
        List<PlanBoListModel> all = new ArrayList<>(source);
        int done = 0;
        int overdue = 0;
        long now = System.currentTimeMillis();
        List<PlanBoListModel> shown = new ArrayList<>();
        for (PlanBoListModel m : all) {
            // A done plan is never counted overdue; an open plan is overdue only with remind 1, a
            // time set, and that time in milliseconds before now.
            if (m.getStatus() == 1) {
                done++;
            } else if (m.getRemind() == 1 && m.getRemindTime() > 0 && toMillis(m.getRemindTime()) < now) {
                overdue++;
            }
            // Done plans are hidden unless PlanConstantModel.isShowAll is set, but still count in
            // completedNums.
            if (PlanConstantModel.isShowAll || m.getStatus() != 1) {
                shown.add(m);
            }
        }
        itemDataList.clear();
        itemDataList.addAll(shown);
        completedNums.set(done);
        overdueNums.set(overdue);
        // Empty means no plans at all, so a list whose plans are all done and hidden is not
        // flagged empty.
        isEmptyData.set(all.isEmpty());
        // set only notifies when the value changes, so notifyChange makes bound views refresh even
        // when the flag stays the same.
        isEmptyData.notifyChange();
    }

    /** The list row has already switched the plan's status (PlanInListDataAdapter); status is the new one. */
    public void touchToDone(int status, final PlanBoListModel model) {
        final int newStatus = status;
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .updatePlan(model.getPlanListId(), model.getId(), model.getLevel(), model.getName(), model.getNote(),
                        model.getRemind(), model.getRemindTime(), model.getRepeatNumber(), model.getRepeatType(), newStatus)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The model changes only after the server agrees; the rerun filter shows
                        // it only if this model is one of completeItemDataLists.
                        model.setStatus(newStatus);
                        showDataFilter(completeItemDataLists, 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mErrorMsg.set(throwable.getMessage());
                    }
                }));
    }

    /**
     * Only after the server deletes the plan is that same object removed, PlanBoListModel having
     * no equals of its own, and the list refiltered.
     */
    public void delItem(SupportFragment fragment, final PlanBoListModel model) {
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .delPlan(model.getPlanListId(), model.getId())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        completeItemDataLists.remove(model);
                        showDataFilter(completeItemDataLists, 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mErrorMsg.set(throwable.getMessage());
                    }
                }));
    }

    /** Opens the plan for editing (type 1); its result comes back to the fragment's onFragmentResult. */
    public void Click2AddFragment(SupportFragment fragment, PlanBoListModel m) {
        // Passes every field of the plan plus the edit title, type 1 and request code 1, so the
        // edit screen opens filled in.
        fragment.startForResult(AddPlanFragment.getInstance(m.getPlanListId(), m.getId(), m.getRemind(), m.getRemindTime(),
                m.getRepeatNumber(), m.getRepeatType(), m.getLevel(), fragment.getString(com.obteto.interactivity.plan.R.string.edit_plan), m.getName(), m.getNote(), 1, m.getStatus()), 1);
    }

    /** Reminder times come in seconds, or in milliseconds from older records. */
    static long toMillis(long time) {
        // Values under 100000000000 are taken as seconds: 1500000000 becomes 1500000000000 ms,
        // while 1500000000000 is already milliseconds and kept.
        return time < 100000000000L ? time * 1000 : time;
    }

    static List<PlanBoListModel> parse(String json) {
        JsonObject o = new Gson().fromJson(json, JsonObject.class);
        // A reply Gson reads as null, or one without planBoList, gives an empty list instead of an
        // error.
        if (o == null || !o.has("planBoList")) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken keeps the element type, so Gson builds PlanBoListModel objects
        // rather than maps.
        return new Gson().fromJson(o.get("planBoList"), new TypeToken<List<PlanBoListModel>>() {
        }.getType());
    }
}
