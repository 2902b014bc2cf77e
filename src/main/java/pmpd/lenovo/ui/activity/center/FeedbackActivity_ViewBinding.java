package pmpd.lenovo.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import pmpd.lenovo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewEtvFeedback;

  private View viewTvSubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.messageToolbar = Utils.findRequiredViewAsType(source, R.id.message_toolbar, "field 'messageToolbar'", SmartToolbar.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvLimitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_text, "field 'tvLimitText'", TextView.class);
    target.rcvFeedbackImg = Utils.findRequiredViewAsType(source, R.id.rcv_feedback_img, "field 'rcvFeedbackImg'", RecyclerView.class);
    target.tvLimitImg = Utils.findRequiredViewAsType(source, R.id.tv_limit_img, "field 'tvLimitImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhoneEmail = Utils.findRequiredViewAsType(source, R.id.et_phone_email, "field 'etPhoneEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etv_feedback, "field 'etvFeedback' and method 'onClick'");
    target.etvFeedback = Utils.castView(view, R.id.etv_feedback, "field 'etvFeedback'", EntryView.class);
    viewEtvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageToolbar = null;
    target.etFeedback = null;
    target.tvLimitText = null;
    target.rcvFeedbackImg = null;
    target.tvLimitImg = null;
    target.tvSubmit = null;
    target.etPhoneEmail = null;
    target.etvFeedback = null;

    viewEtvFeedback.setOnClickListener(null);
    viewEtvFeedback = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
