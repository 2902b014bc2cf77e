/*
 * Lists the job names from the mine_jobs string array in an inline RecyclerView adapter, one
 * platform simple_list_item_1 row per entry. Tapping a row sends that name to the login service as
 * the profile's profession field, behind a progress dialog. Success closes the screen. Failure
 * shows the server's message and the screen stays open.
 */
package com.obteto.interactivity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentJobBinding;

import java.util.Collections;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Job picker: a tap saves the job (as the user's profession) and goes back.
 */
public class JobFragment extends BaseMineFragment<FragmentJobBinding> {

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_job);
        // Declared final so the anonymous adapter can read it. The array does not change while the
        // screen is open, so getItemCount and the bound rows always agree.
        final String[] jobs = getResources().getStringArray(R.array.mine_jobs);
        mBinding.jobRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.jobRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so the empty braces create an anonymous
                // subclass. The inflated row's root is a TextView, which the cast in
                // onBindViewHolder relies on.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String job = jobs[position];
                ((TextView) holder.itemView).setText(job);
                // The click listener is set again on every bind and captures this position's name,
                // so a recycled row saves the job it currently shows.
                holder.itemView.setOnClickListener(v -> save(job));
            }

            @Override
            public int getItemCount() {
                return jobs.length;
            }
        });
    }

    private void save(String job) {
        showProgressDialog(R.string.mine_please_wait);
        // updateUser receives a one-entry map, so only the profession field is sent.
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .updateUser(Collections.<String, Object>singletonMap("profession", job))
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissProgressDialog();
                        pop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showError(e.getMessage());
                    }
                }));
    }

    public static JobFragment getInstance() {
        return new JobFragment();
    }
}
