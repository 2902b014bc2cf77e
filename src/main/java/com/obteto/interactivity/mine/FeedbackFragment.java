/*
 * Checks that the feedback text is not empty, then sends it with the contact to the login
 * service's feedback call behind a progress dialog. Success shows the success message and closes
 * the screen. Failure keeps the screen open with the server's message.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentFeedbackBinding;

import java.util.ArrayList;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Feedback: a text and an optional contact (an e-mail address or a phone number), sent to the
 * server through the login business.
 */
public class FeedbackFragment extends BaseMineFragment<FragmentFeedbackBinding> {

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(View view) {
        mBinding.toolbar.setTitle(R.string.mine_feedback);
        mBinding.commitTv.setOnClickListener(v -> {
            String content = mBinding.contentEdt.getText().toString().trim();
            if (content.isEmpty()) {
                showError(R.string.mine_feedback_empty);
                return;
            }
            String contact = mBinding.contactEdt.getText().toString().trim();
            boolean mail = contact.contains("@");
            showProgressDialog(R.string.mine_please_wait);
            // The fixed "1", the empty list and the trailing empty string are the same on every
            // submit.
            getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService()
                    .feedback("1", content, new ArrayList<String>(), mail ? contact : "", mail ? "" : contact, "")
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            dismissProgressDialog();
                            showMsg(R.string.mine_feedback_success);
                            pop();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            showError(e.getMessage());
                        }
                    }));
        });
    }

    public static FeedbackFragment getInstance() {
        return new FeedbackFragment();
    }
}
